/*
 * Adapts the module's provide method to Dagger's Factory. get() forwards to the static provide,
 * which calls the held module and throws a NullPointerException if the module returns null.
 */
package com.dormeria.feature.ride.creation.actions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new action on each get(); it has no dependencies.
 */
public final class AreaContainsPointActionModule_ProvideFactory implements Factory<AreaContainsPointAction> {
  /**
   * The only state kept; every get() calls provide on this same module.
   */
  private final AreaContainsPointActionModule module;

  public AreaContainsPointActionModule_ProvideFactory(AreaContainsPointActionModule module) {
    this.module = module;
  }

  @Override
  public AreaContainsPointAction get() {
    return provide(module);
  }

  public static AreaContainsPointActionModule_ProvideFactory create(AreaContainsPointActionModule module) {
    return new AreaContainsPointActionModule_ProvideFactory(module);
  }

  public static AreaContainsPointAction provide(AreaContainsPointActionModule instance) {
    // The null check turns a null from the module into an immediate failure.
    return Preconditions.checkNotNullFromProvides(instance.provide());
  }
}
