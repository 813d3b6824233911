/*
 * Dagger factory for the error message delegate. It keeps a provider of the signal subject. On
 * each get it takes the subject from that provider and passes it into a new delegate.
 */
package com.dormeria.ui.screens.ride.status.delegates;

import com.dormeria.ui.screens.ride.status.model.Signal;
import io.reactivex.subjects.PublishSubject;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMessageDelegate_Factory implements Factory<ErrorMessageDelegate> {
  /**
   * Each delegate sends to whichever subject this provider returns when the delegate is built, so
   * the screen must listen on that same subject.
   */
  private final Provider<PublishSubject<Signal>> signalerProvider;

  public ErrorMessageDelegate_Factory(Provider<PublishSubject<Signal>> signalerProvider) {
    this.signalerProvider = signalerProvider;
  }

  @Override
  public ErrorMessageDelegate get() {
    // The provider is read on every get rather than once in the constructor.
    return newInstance(signalerProvider.get());
  }

  public static ErrorMessageDelegate_Factory create(Provider<PublishSubject<Signal>> signalerProvider) {
    return new ErrorMessageDelegate_Factory(signalerProvider);
  }

  public static ErrorMessageDelegate newInstance(PublishSubject<Signal> signaler) {
    return new ErrorMessageDelegate(signaler);
  }
}
