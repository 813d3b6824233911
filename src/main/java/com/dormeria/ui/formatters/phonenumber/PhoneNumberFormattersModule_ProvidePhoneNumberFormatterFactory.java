/*
 * Dagger factory for PhoneNumberFormatter. It needs no dependencies, so get() just calls the
 * module, and each call yields whatever instance the module makes, here a new one.
 */
package com.dormeria.ui.formatters.phonenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberFormattersModule_ProvidePhoneNumberFormatterFactory implements Factory<PhoneNumberFormatter> {
  private final PhoneNumberFormattersModule module;

  public PhoneNumberFormattersModule_ProvidePhoneNumberFormatterFactory(PhoneNumberFormattersModule module) {
    this.module = module;
  }

  @Override
  public PhoneNumberFormatter get() {
    return providePhoneNumberFormatter(module);
  }

  public static PhoneNumberFormattersModule_ProvidePhoneNumberFormatterFactory create(PhoneNumberFormattersModule module) {
    return new PhoneNumberFormattersModule_ProvidePhoneNumberFormatterFactory(module);
  }

  public static PhoneNumberFormatter providePhoneNumberFormatter(PhoneNumberFormattersModule instance) {
    // Throws instead of returning null if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberFormatter());
  }
}
