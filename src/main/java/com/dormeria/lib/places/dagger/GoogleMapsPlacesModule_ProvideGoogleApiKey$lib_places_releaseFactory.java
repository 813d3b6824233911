/*
 * Dagger factory that produces the Google API key string. Each get asks the Resources provider for
 * the current Resources and passes them to the module's key method. The static helper can be
 * called without a factory instance, and checkNotNullFromProvides rejects a null result.
 */
package com.dormeria.lib.places.dagger;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleMapsPlacesModule_ProvideGoogleApiKey$lib_places_releaseFactory implements Factory<String> {
  private final GoogleMapsPlacesModule module;

  private final Provider<Resources> resourcesProvider;

  public GoogleMapsPlacesModule_ProvideGoogleApiKey$lib_places_releaseFactory(GoogleMapsPlacesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // Nothing is cached here, so every call reads the string resource again.
    return provideGoogleApiKey$lib_places_release(module, resourcesProvider.get());
  }

  public static GoogleMapsPlacesModule_ProvideGoogleApiKey$lib_places_releaseFactory create(GoogleMapsPlacesModule module, Provider<Resources> resourcesProvider) {
    return new GoogleMapsPlacesModule_ProvideGoogleApiKey$lib_places_releaseFactory(module, resourcesProvider);
  }

  public static String provideGoogleApiKey$lib_places_release(GoogleMapsPlacesModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApiKey$lib_places_release(resources));
  }
}
