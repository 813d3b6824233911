/*
 * Hands out the product id the module was built with.
 */
package com.dormeria.feature.ride.creation.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The product whose places are searched.
 */
public final class KnotModule_ProvideProductIdFactory implements Factory<String> {
  private final KnotModule module;

  public KnotModule_ProvideProductIdFactory(KnotModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Returns the string given to the KnotModule constructor; the actions use it to find their
    // product in the bootstrap.
    return provideProductId(module);
  }

  public static KnotModule_ProvideProductIdFactory create(KnotModule module) {
    return new KnotModule_ProvideProductIdFactory(module);
  }

  public static String provideProductId(KnotModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductId());
  }
}
