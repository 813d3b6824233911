/*
 * Dagger Factory for PreferredPaymentMethodRepository, built through
 * PreferredPaymentMethodRepository.Binder.provide. It keeps the module and a SharedPreferences
 * Provider, and each get() pulls the preferences and calls the static provide. That @Provides
 * method is unscoped, so every get() yields a new repository. Repositories built on the same
 * preferences still see each other's saved choice.
 */
package com.dormeria.domain.payment.actions.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferredPaymentMethodRepository_Binder_ProvideFactory implements Factory<PreferredPaymentMethodRepository> {
  private final PreferredPaymentMethodRepository.Binder module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferredPaymentMethodRepository_Binder_ProvideFactory(PreferredPaymentMethodRepository.Binder module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferredPaymentMethodRepository get() {
    return provide(module, sharedPreferencesProvider.get());
  }

  public static PreferredPaymentMethodRepository_Binder_ProvideFactory create(PreferredPaymentMethodRepository.Binder module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferredPaymentMethodRepository_Binder_ProvideFactory(module, sharedPreferencesProvider);
  }

  public static PreferredPaymentMethodRepository provide(PreferredPaymentMethodRepository.Binder instance, SharedPreferences sharedPreferences) {
    // A null from the module method throws here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provide(sharedPreferences));
  }
}
