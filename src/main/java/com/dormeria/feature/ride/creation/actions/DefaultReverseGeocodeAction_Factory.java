/*
 * Builds DefaultReverseGeocodeAction for Dagger from an Android Geocoder, an AddressFormatter and
 * an Rx Scheduler. Each is taken from its provider when get() runs, not when the factory is made.
 * They reach the constructor in that order through newInstance, which both get() and direct
 * callers use.
 */
package com.dormeria.feature.ride.creation.actions;

import android.location.Geocoder;

import com.dormeria.ui.formatters.address.AddressFormatter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Every get() builds a new action; the scheduler is the one the lookups run on.
 */
public final class DefaultReverseGeocodeAction_Factory implements Factory<DefaultReverseGeocodeAction> {
  /**
   * Taken fresh from the provider on every get().
   */
  private final Provider<Geocoder> geoCoderProvider;

  private final Provider<AddressFormatter> addressFormatterProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public DefaultReverseGeocodeAction_Factory(Provider<Geocoder> geoCoderProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.geoCoderProvider = geoCoderProvider;
    this.addressFormatterProvider = addressFormatterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DefaultReverseGeocodeAction get() {
    // The providers are queried in constructor order: geocoder, then formatter, then scheduler.
    return newInstance(geoCoderProvider.get(), addressFormatterProvider.get(), ioSchedulerProvider.get());
  }

  public static DefaultReverseGeocodeAction_Factory create(Provider<Geocoder> geoCoderProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new DefaultReverseGeocodeAction_Factory(geoCoderProvider, addressFormatterProvider, ioSchedulerProvider);
  }

  /**
   * Callers that already hold all three dependencies can build the action here without any
   * provider.
   */
  public static DefaultReverseGeocodeAction newInstance(Geocoder geoCoder,
      AddressFormatter addressFormatter,
      Scheduler ioScheduler) {
    return new DefaultReverseGeocodeAction(geoCoder, addressFormatter, ioScheduler);
  }
}
