/*
 * Dagger factory for the Geocoder binding. It keeps the module together with providers of context
 * and locale; get() resolves both and passes them to the module.
 */
package com.dormeria.feature.ride.creation;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

/**
 * A new Geocoder on each get(), for the locale the provider gives at that moment.
 */
public final class GeocoderModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final GeocoderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Locale> localeProvider;

  /**
   * Nothing is resolved here; both providers are first read in get().
   */
  public GeocoderModule_ProvideGeocoderFactory(GeocoderModule module, Provider<Context> contextProvider, Provider<Locale> localeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, contextProvider.get(), localeProvider.get());
  }

  public static GeocoderModule_ProvideGeocoderFactory create(GeocoderModule module, Provider<Context> contextProvider, Provider<Locale> localeProvider) {
    return new GeocoderModule_ProvideGeocoderFactory(module, contextProvider, localeProvider);
  }

  public static Geocoder provideGeocoder(GeocoderModule instance, Context context, Locale locale) {
    // Callers that hold a context and a locale can use this static form without a factory. A null
    // from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideGeocoder(context, locale));
  }
}
