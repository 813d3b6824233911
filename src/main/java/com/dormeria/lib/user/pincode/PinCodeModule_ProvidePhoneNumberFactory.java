package com.dormeria.lib.user.pincode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes PinCodeModule.providePhoneNumber as a Factory. The module holds the number, so get()
 * returns the same value every time.
 */
public final class PinCodeModule_ProvidePhoneNumberFactory implements Factory<String> {
  private final PinCodeModule module;

  public PinCodeModule_ProvidePhoneNumberFactory(PinCodeModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePhoneNumber(module);
  }

  public static PinCodeModule_ProvidePhoneNumberFactory create(PinCodeModule module) {
    return new PinCodeModule_ProvidePhoneNumberFactory(module);
  }

  public static String providePhoneNumber(PinCodeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumber());
  }
}
