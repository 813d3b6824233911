/*
 * Dagger factory for KnotModule's disposables container. get() and the static provideDisposables
 * both call the module and reject a null result.
 */
package com.dormeria.feature.ride.creation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A new container on each get(); the component scopes it.
 */
public final class KnotModule_ProvideDisposablesFactory implements Factory<CompositeDisposable> {
  private final KnotModule module;

  public KnotModule_ProvideDisposablesFactory(KnotModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideDisposables(module);
  }

  /**
   * create only calls the constructor and holds no cache of its own.
   */
  public static KnotModule_ProvideDisposablesFactory create(KnotModule module) {
    return new KnotModule_ProvideDisposablesFactory(module);
  }

  public static CompositeDisposable provideDisposables(KnotModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisposables());
  }
}
