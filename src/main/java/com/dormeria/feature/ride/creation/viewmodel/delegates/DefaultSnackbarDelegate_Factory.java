/*
 * Dagger factory that builds DefaultSnackbarDelegate around the event queue its provider returns
 * on each get(); create() only wraps the provider.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.lib.event.EventQueue;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultSnackbarDelegate_Factory implements Factory<DefaultSnackbarDelegate> {
  private final Provider<EventQueue<TextRef>> snackbarEventQueueProvider;

  public DefaultSnackbarDelegate_Factory(Provider<EventQueue<TextRef>> snackbarEventQueueProvider) {
    this.snackbarEventQueueProvider = snackbarEventQueueProvider;
  }

  @Override
  public DefaultSnackbarDelegate get() {
    // The delegate exposes this queue's events, so a message reaches the screen only if it is
    // accepted into this same queue instance.
    return newInstance(snackbarEventQueueProvider.get());
  }

  public static DefaultSnackbarDelegate_Factory create(Provider<EventQueue<TextRef>> snackbarEventQueueProvider) {
    return new DefaultSnackbarDelegate_Factory(snackbarEventQueueProvider);
  }

  public static DefaultSnackbarDelegate newInstance(EventQueue<TextRef> snackbarEventQueue) {
    return new DefaultSnackbarDelegate(snackbarEventQueue);
  }
}
