/*
 * Dagger factory for DefaultDialogDelegate, holding a provider of the dialog event queue. get()
 * takes a queue from it and passes it to newInstance, which calls the constructor, and create
 * wraps a provider into a new factory. The delegate only reads the queue's events, so whichever
 * queue this provider yields decides which dialogs the screen sees.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.DialogData;
import com.dormeria.feature.ride.creation.DialogEvent;
import com.dormeria.lib.event.EventQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultDialogDelegate_Factory implements Factory<DefaultDialogDelegate> {
  private final Provider<EventQueue<DialogData<DialogEvent>>> dialogEventsProvider;

  public DefaultDialogDelegate_Factory(Provider<EventQueue<DialogData<DialogEvent>>> dialogEventsProvider) {
    this.dialogEventsProvider = dialogEventsProvider;
  }

  @Override
  public DefaultDialogDelegate get() {
    return newInstance(dialogEventsProvider.get());
  }

  public static DefaultDialogDelegate_Factory create(Provider<EventQueue<DialogData<DialogEvent>>> dialogEventsProvider) {
    return new DefaultDialogDelegate_Factory(dialogEventsProvider);
  }

  public static DefaultDialogDelegate newInstance(EventQueue<DialogData<DialogEvent>> dialogEvents) {
    return new DefaultDialogDelegate(dialogEvents);
  }
}
