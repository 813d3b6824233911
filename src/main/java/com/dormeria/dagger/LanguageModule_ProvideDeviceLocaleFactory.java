/*
 * Dagger factory for the @Device locale. get() takes a Context from its provider, and
 * LanguageModule reads the first locale of that context's configuration, falling back to
 * Locale.getDefault() when there is none.
 */
package com.dormeria.dagger;

import android.content.Context;
import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_ProvideDeviceLocaleFactory implements Factory<Locale> {
  private final LanguageModule module;

  private final Provider<Context> contextProvider;

  public LanguageModule_ProvideDeviceLocaleFactory(LanguageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * This factory keeps no locale, so each get() reads the configuration of whatever Context the
   * provider returns at that moment.
   */
  @Override
  public Locale get() {
    return provideDeviceLocale(module, contextProvider.get());
  }

  public static LanguageModule_ProvideDeviceLocaleFactory create(LanguageModule module, Provider<Context> contextProvider) {
    return new LanguageModule_ProvideDeviceLocaleFactory(module, contextProvider);
  }

  public static Locale provideDeviceLocale(LanguageModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceLocale(context));
  }
}
