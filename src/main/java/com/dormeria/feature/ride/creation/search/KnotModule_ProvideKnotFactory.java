/*
 * Supplies the search screen's knot from the module's provideKnot.
 */
package com.dormeria.feature.ride.creation.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.halfbit.knot.CompositeKnot;

/**
 * A new knot on each get(); the component scopes it.
 */
public final class KnotModule_ProvideKnotFactory implements Factory<CompositeKnot<Searching>> {
  private final KnotModule module;

  public KnotModule_ProvideKnotFactory(KnotModule module) {
    this.module = module;
  }

  @Override
  public CompositeKnot<Searching> get() {
    // Each call builds a fresh knot that starts from an empty Searching and has its state observed
    // on the main thread.
    return provideKnot(module);
  }

  public static KnotModule_ProvideKnotFactory create(KnotModule module) {
    return new KnotModule_ProvideKnotFactory(module);
  }

  public static CompositeKnot<Searching> provideKnot(KnotModule instance) {
    // Rejects a null result with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideKnot());
  }
}
