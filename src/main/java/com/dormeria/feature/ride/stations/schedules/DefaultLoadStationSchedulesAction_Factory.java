/*
 * Supplies DefaultLoadStationSchedulesAction through Dagger's Factory interface from three
 * providers: the API service, the ride lookup action and the all-products action. get() resolves
 * each provider once per call and delegates to newInstance. Every get() therefore returns a new
 * action built from whatever the providers yield at that moment.
 */
package com.dormeria.feature.ride.stations.schedules;

import com.dormeria.api.service.IokiService;
import com.dormeria.domain.ride.actions.GetRideAction;
import com.dormeria.lib.product.GetAllProductsAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadStationSchedulesAction_Factory implements Factory<DefaultLoadStationSchedulesAction> {
  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<GetRideAction> getRideActionProvider;

  private final Provider<GetAllProductsAction> getAllProductsActionProvider;

  public DefaultLoadStationSchedulesAction_Factory(Provider<IokiService> iokiServiceProvider,
      Provider<GetRideAction> getRideActionProvider,
      Provider<GetAllProductsAction> getAllProductsActionProvider) {
    this.iokiServiceProvider = iokiServiceProvider;
    this.getRideActionProvider = getRideActionProvider;
    this.getAllProductsActionProvider = getAllProductsActionProvider;
  }

  @Override
  public DefaultLoadStationSchedulesAction get() {
    // Providers are resolved left to right in constructor order, so a provider that throws
    // prevents the later ones from being queried.
    return newInstance(iokiServiceProvider.get(), getRideActionProvider.get(), getAllProductsActionProvider.get());
  }

  public static DefaultLoadStationSchedulesAction_Factory create(
      Provider<IokiService> iokiServiceProvider, Provider<GetRideAction> getRideActionProvider,
      Provider<GetAllProductsAction> getAllProductsActionProvider) {
    return new DefaultLoadStationSchedulesAction_Factory(iokiServiceProvider, getRideActionProvider, getAllProductsActionProvider);
  }

  /**
   * Static entry point that bypasses providers for callers already holding the three dependencies;
   * it applies no null checks.
   */
  public static DefaultLoadStationSchedulesAction newInstance(IokiService iokiService,
      GetRideAction getRideAction, GetAllProductsAction getAllProductsAction) {
    return new DefaultLoadStationSchedulesAction(iokiService, getRideAction, getAllProductsAction);
  }
}
