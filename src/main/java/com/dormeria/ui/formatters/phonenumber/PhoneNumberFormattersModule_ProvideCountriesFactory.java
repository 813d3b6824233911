/*
 * Dagger factory for Countries: each get() takes a Context from its provider and calls the module,
 * so the country is looked up again on every call.
 */
package com.dormeria.ui.formatters.phonenumber;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneNumberFormattersModule_ProvideCountriesFactory implements Factory<Countries> {
  private final PhoneNumberFormattersModule module;

  /**
   * Resolved once for each get().
   */
  private final Provider<Context> contextProvider;

  public PhoneNumberFormattersModule_ProvideCountriesFactory(PhoneNumberFormattersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Countries get() {
    return provideCountries(module, contextProvider.get());
  }

  public static PhoneNumberFormattersModule_ProvideCountriesFactory create(PhoneNumberFormattersModule module, Provider<Context> contextProvider) {
    return new PhoneNumberFormattersModule_ProvideCountriesFactory(module, contextProvider);
  }

  public static Countries provideCountries(PhoneNumberFormattersModule instance, Context context) {
    // The static form lets callers pass a Context directly; checkNotNullFromProvides throws if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCountries(context));
  }
}
