/*
 * Dagger factory for KnotModule's queue of snackbar texts. get() and the static
 * provideSnackbarEventQueue both ask the module for the queue and reject a null one.
 */
package com.dormeria.feature.ride.creation;

import com.dormeria.lib.event.EventQueue;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new queue on each get(); the component scopes it.
 */
public final class KnotModule_ProvideSnackbarEventQueueFactory implements Factory<EventQueue<TextRef>> {
  private final KnotModule module;

  public KnotModule_ProvideSnackbarEventQueueFactory(KnotModule module) {
    this.module = module;
  }

  @Override
  public EventQueue<TextRef> get() {
    return provideSnackbarEventQueue(module);
  }

  public static KnotModule_ProvideSnackbarEventQueueFactory create(KnotModule module) {
    return new KnotModule_ProvideSnackbarEventQueueFactory(module);
  }

  public static EventQueue<TextRef> provideSnackbarEventQueue(KnotModule instance) {
    // A null from the module fails here at provision, not when a text is first queued.
    return Preconditions.checkNotNullFromProvides(instance.provideSnackbarEventQueue());
  }
}
