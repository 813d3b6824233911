package com.dormeria.feature.ride.creation;

import dagger.internal.Factory;

/**
 * The product of the start data. The binding is nullable, so null passes through unchecked.
 */
public final class KnotModule_ProvideProductIdFactory implements Factory<String> {
  private final KnotModule module;

  public KnotModule_ProvideProductIdFactory(KnotModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideProductId(module);
  }

  public static KnotModule_ProvideProductIdFactory create(KnotModule module) {
    return new KnotModule_ProvideProductIdFactory(module);
  }

  public static String provideProductId(KnotModule instance) {
    return instance.provideProductId();
  }
}
