/*
 * Dagger factory for the unqualified Locale asked for by place, address and product texts.
 * LanguageModule computes it the same way as the @Device locale: the first configuration locale,
 * or else Locale.getDefault().
 */
package com.dormeria.dagger;

import android.content.Context;
import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_ProvidePlacesLocaleFactory implements Factory<Locale> {
  private final LanguageModule module;

  private final Provider<Context> contextProvider;

  public LanguageModule_ProvidePlacesLocaleFactory(LanguageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Locale get() {
    return providePlacesLocale(module, contextProvider.get());
  }

  public static LanguageModule_ProvidePlacesLocaleFactory create(LanguageModule module, Provider<Context> contextProvider) {
    return new LanguageModule_ProvidePlacesLocaleFactory(module, contextProvider);
  }

  public static Locale providePlacesLocale(LanguageModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacesLocale(context));
  }
}
