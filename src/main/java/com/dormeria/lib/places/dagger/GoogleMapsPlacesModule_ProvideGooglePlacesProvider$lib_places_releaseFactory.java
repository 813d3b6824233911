/*
 * Dagger factory for the Places instance. Its get pulls a context, the named API key and a locale
 * from their providers, in that order. It hands them to the module method, which initializes the
 * SDK and builds the client. The factory keeps nothing between calls, so one Places per component
 * depends on the component wrapping this factory for the Singleton scope. Calling get directly
 * would run the SDK setup again.
 */
package com.dormeria.lib.places.dagger;

import android.content.Context;

import com.dormeria.lib.places.Places;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleMapsPlacesModule_ProvideGooglePlacesProvider$lib_places_releaseFactory implements Factory<Places> {
  private final GoogleMapsPlacesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<Locale> localeProvider;

  public GoogleMapsPlacesModule_ProvideGooglePlacesProvider$lib_places_releaseFactory(GoogleMapsPlacesModule module, Provider<Context> contextProvider, Provider<String> apiKeyProvider, Provider<Locale> localeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public Places get() {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing out a null Places.
    return provideGooglePlacesProvider$lib_places_release(module, contextProvider.get(), apiKeyProvider.get(), localeProvider.get());
  }

  public static GoogleMapsPlacesModule_ProvideGooglePlacesProvider$lib_places_releaseFactory create(GoogleMapsPlacesModule module, Provider<Context> contextProvider, Provider<String> apiKeyProvider, Provider<Locale> localeProvider) {
    return new GoogleMapsPlacesModule_ProvideGooglePlacesProvider$lib_places_releaseFactory(module, contextProvider, apiKeyProvider, localeProvider);
  }

  public static Places provideGooglePlacesProvider$lib_places_release(GoogleMapsPlacesModule instance, Context context, String apiKey, Locale locale) {
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePlacesProvider$lib_places_release(context, apiKey, locale));
  }
}
