/*
 * A Dagger factory for the persisted prompt flag. Each get() takes SharedPreferences from its
 * provider and hands it to the module, which wraps it under the prompt key. The static method can
 * be called without an instance and rejects a null result.
 */
package com.dormeria.feature.user.referrals;

import android.content.SharedPreferences;

import com.dormeria.lib.local.storage.PersistedValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferralsPromptModule_ProvidesReferralPromptPersistedValueFactory implements Factory<PersistedValue<Boolean>> {
  private final ReferralsPromptModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ReferralsPromptModule_ProvidesReferralPromptPersistedValueFactory(ReferralsPromptModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PersistedValue<Boolean> get() {
    // Nothing is cached here. Each call asks the provider again and builds a new PersistedValue.
    return providesReferralPromptPersistedValue(module, sharedPreferencesProvider.get());
  }

  public static ReferralsPromptModule_ProvidesReferralPromptPersistedValueFactory create(ReferralsPromptModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ReferralsPromptModule_ProvidesReferralPromptPersistedValueFactory(module, sharedPreferencesProvider);
  }

  public static PersistedValue<Boolean> providesReferralPromptPersistedValue(ReferralsPromptModule instance, SharedPreferences sharedPreferences) {
    // This throws instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesReferralPromptPersistedValue(sharedPreferences));
  }
}
