/*
 * Creates DefaultStationDetailsViewModel instances from two providers, an address formatter and a
 * station, so Dagger can supply the view model on demand. get() pulls values from both providers
 * on each call and passes them to newInstance, which holds the only constructor call.
 */
package com.dormeria.feature.ride.stations.details;

import com.dormeria.api.models.ApiStation;
import com.dormeria.ui.formatters.address.AddressFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultStationDetailsViewModel_Factory implements Factory<DefaultStationDetailsViewModel> {
  private final Provider<AddressFormatter> addressFormatterProvider;

  private final Provider<ApiStation> stationProvider;

  public DefaultStationDetailsViewModel_Factory(
      Provider<AddressFormatter> addressFormatterProvider, Provider<ApiStation> stationProvider) {
    this.addressFormatterProvider = addressFormatterProvider;
    this.stationProvider = stationProvider;
  }

  @Override
  public DefaultStationDetailsViewModel get() {
    // Providers are queried in constructor-argument order, formatter first, and their null results
    // pass through unchecked.
    return newInstance(addressFormatterProvider.get(), stationProvider.get());
  }

  public static DefaultStationDetailsViewModel_Factory create(
      Provider<AddressFormatter> addressFormatterProvider, Provider<ApiStation> stationProvider) {
    return new DefaultStationDetailsViewModel_Factory(addressFormatterProvider, stationProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies; it performs no null
   * checks.
   */
  public static DefaultStationDetailsViewModel newInstance(AddressFormatter addressFormatter,
      ApiStation station) {
    return new DefaultStationDetailsViewModel(addressFormatter, station);
  }
}
