/*
 * Dagger factory for KnotModule's dialog event queue. get(), create and the static
 * provideDialogEvents all lead to the same module method.
 */
package com.dormeria.feature.ride.creation;

import com.dormeria.lib.event.EventQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new queue on each get(); the component scopes it.
 */
public final class KnotModule_ProvideDialogEventsFactory implements Factory<EventQueue<DialogData<DialogEvent>>> {
  private final KnotModule module;

  public KnotModule_ProvideDialogEventsFactory(KnotModule module) {
    this.module = module;
  }

  @Override
  public EventQueue<DialogData<DialogEvent>> get() {
    return provideDialogEvents(module);
  }

  public static KnotModule_ProvideDialogEventsFactory create(KnotModule module) {
    return new KnotModule_ProvideDialogEventsFactory(module);
  }

  public static EventQueue<DialogData<DialogEvent>> provideDialogEvents(KnotModule instance) {
    // A null from the module throws here, at provision, rather than at the queue's first use.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogEvents());
  }
}
