/*
 * Dagger factory for KnotModule's navigation destination queue. get() and the static
 * provideNavigationEventQueue both ask the module for a queue and reject a null one.
 */
package com.dormeria.feature.ride.creation;

import com.dormeria.lib.event.EventQueue;
import com.dormeria.lib.navigator.destination.Destination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new queue on each get(); the component scopes it.
 */
public final class KnotModule_ProvideNavigationEventQueueFactory implements Factory<EventQueue<Destination>> {
  private final KnotModule module;

  public KnotModule_ProvideNavigationEventQueueFactory(KnotModule module) {
    this.module = module;
  }

  @Override
  public EventQueue<Destination> get() {
    return provideNavigationEventQueue(module);
  }

  /**
   * create is only a constructor call.
   */
  public static KnotModule_ProvideNavigationEventQueueFactory create(KnotModule module) {
    return new KnotModule_ProvideNavigationEventQueueFactory(module);
  }

  public static EventQueue<Destination> provideNavigationEventQueue(KnotModule instance) {
    // Throwing here puts a null failure at provision, not at the first destination sent.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationEventQueue());
  }
}
