/*
 * Supplies the rating arguments on each get by asking the RatingArgsModule. Dagger's Preconditions
 * turns a null from the module into a NullPointerException, and create only wraps the module.
 */
package com.dormeria.ui.screens.ride.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingArgsModule_ProvideArgsFactory implements Factory<RatingArgs> {
  private final RatingArgsModule module;

  public RatingArgsModule_ProvideArgsFactory(RatingArgsModule module) {
    this.module = module;
  }

  @Override
  public RatingArgs get() {
    return provideArgs(module);
  }

  public static RatingArgsModule_ProvideArgsFactory create(RatingArgsModule module) {
    return new RatingArgsModule_ProvideArgsFactory(module);
  }

  public static RatingArgs provideArgs(RatingArgsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs());
  }
}
