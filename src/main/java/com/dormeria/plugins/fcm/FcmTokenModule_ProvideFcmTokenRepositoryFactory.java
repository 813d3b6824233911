/*
 * Supplies FcmTokenStateRepository from FcmTokenModule, passing it the SharedPreferences and
 * IokiService read from their providers when get() runs. The static method calls the module and
 * rejects a null result with a NullPointerException.
 */
package com.dormeria.plugins.fcm;

import android.content.SharedPreferences;

import com.dormeria.api.service.IokiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FcmTokenModule_ProvideFcmTokenRepositoryFactory implements Factory<FcmTokenStateRepository> {
  private final FcmTokenModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // IokiService is used only when a token is sent, not during construction.
  private final Provider<IokiService> iokiServiceProvider;

  public FcmTokenModule_ProvideFcmTokenRepositoryFactory(FcmTokenModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<IokiService> iokiServiceProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public FcmTokenStateRepository get() {
    // The repository's constructor reads the saved token from these preferences, so the
    // SharedPreferences passed here decides which stored token is restored.
    return provideFcmTokenRepository(module, sharedPreferencesProvider.get(), iokiServiceProvider.get());
  }

  public static FcmTokenModule_ProvideFcmTokenRepositoryFactory create(FcmTokenModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<IokiService> iokiServiceProvider) {
    return new FcmTokenModule_ProvideFcmTokenRepositoryFactory(module, sharedPreferencesProvider, iokiServiceProvider);
  }

  public static FcmTokenStateRepository provideFcmTokenRepository(FcmTokenModule instance, SharedPreferences sharedPreferences, IokiService iokiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideFcmTokenRepository(sharedPreferences, iokiService));
  }
}
