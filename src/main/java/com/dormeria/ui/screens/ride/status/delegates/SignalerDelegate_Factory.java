/*
 * Builds SignalerDelegate for dependency injection. create() only stores the subject provider;
 * get() resolves it and hands it to newInstance, which calls the constructor.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import com.dormeria.ui.screens.ride.status.model.Signal;
import io.reactivex.subjects.PublishSubject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalerDelegate_Factory implements Factory<SignalerDelegate> {
  private final Provider<PublishSubject<Signal>> signalerProvider;

  public SignalerDelegate_Factory(Provider<PublishSubject<Signal>> signalerProvider) {
    this.signalerProvider = signalerProvider;
  }

  @Override
  public SignalerDelegate get() {
    // The subject is asked for on every call, and every call returns a new delegate.
    return newInstance(signalerProvider.get());
  }

  public static SignalerDelegate_Factory create(Provider<PublishSubject<Signal>> signalerProvider) {
    return new SignalerDelegate_Factory(signalerProvider);
  }

  public static SignalerDelegate newInstance(PublishSubject<Signal> signaler) {
    return new SignalerDelegate(signaler);
  }
}
