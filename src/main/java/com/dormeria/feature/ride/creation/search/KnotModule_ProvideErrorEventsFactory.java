/*
 * Supplies the search screen's error queue by calling the module's provideErrorEvents.
 */
package com.dormeria.feature.ride.creation.search;

import com.dormeria.lib.event.EventQueue;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new queue on each get(); the component scopes it.
 */
public final class KnotModule_ProvideErrorEventsFactory implements Factory<EventQueue<TextRef>> {
  private final KnotModule module;

  public KnotModule_ProvideErrorEventsFactory(KnotModule module) {
    this.module = module;
  }

  @Override
  public EventQueue<TextRef> get() {
    // KnotModule creates a new EventQueue every time, so two calls give two separate queues.
    return provideErrorEvents(module);
  }

  public static KnotModule_ProvideErrorEventsFactory create(KnotModule module) {
    return new KnotModule_ProvideErrorEventsFactory(module);
  }

  public static EventQueue<TextRef> provideErrorEvents(KnotModule instance) {
    // A null queue from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorEvents());
  }
}
