/*
 * Hands out the module's signal subject. get and the static signaler both call
 * CommonsModule.signaler on the given module. Dagger's Preconditions.checkNotNullFromProvides
 * throws if that provider method returns null. The module keeps one subject, so repeated gets
 * return the same instance.
 */
package com.dormeria.feature.user.privacy.dagger;

import com.dormeria.feature.user.privacy.model.Signal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class CommonsModule_SignalerFactory implements Factory<PublishSubject<Signal>> {
  private final CommonsModule module;

  public CommonsModule_SignalerFactory(CommonsModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Signal> get() {
    return signaler(module);
  }

  public static CommonsModule_SignalerFactory create(CommonsModule module) {
    return new CommonsModule_SignalerFactory(module);
  }

  public static PublishSubject<Signal> signaler(CommonsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.signaler());
  }
}
