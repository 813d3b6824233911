/*
 * Dagger factory for AddressFormatter: each get() calls the module's provides method anew, so this
 * class keeps no instance of its own.
 */
package com.dormeria.ui.formatters.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressFormatterModule_ProvideAddressFormatterFactory implements Factory<AddressFormatter> {
  private final AddressFormatterModule module;

  public AddressFormatterModule_ProvideAddressFormatterFactory(AddressFormatterModule module) {
    this.module = module;
  }

  @Override
  public AddressFormatter get() {
    return provideAddressFormatter(module);
  }

  public static AddressFormatterModule_ProvideAddressFormatterFactory create(AddressFormatterModule module) {
    return new AddressFormatterModule_ProvideAddressFormatterFactory(module);
  }

  public static AddressFormatter provideAddressFormatter(AddressFormatterModule instance) {
    // checkNotNullFromProvides throws if the module method returned null, instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressFormatter());
  }
}
