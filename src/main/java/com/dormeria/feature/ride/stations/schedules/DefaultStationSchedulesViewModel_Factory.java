/*
 * Supplies DefaultStationSchedulesViewModel through Dagger's Factory from seven providers. These
 * cover the products action, the schedules load action, two time formatters, the ride observer,
 * and two strings: the ride id and the schedules URL. Each get() pulls one value from every
 * provider and forwards them to newInstance, so each call builds a new view model. The load action
 * is typed by the LoadStationSchedulesAction interface, so any implementation can be supplied, not
 * only DefaultLoadStationSchedulesAction.
 */
package com.dormeria.feature.ride.stations.schedules;

import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.plugins.ride.RideObserver;
import com.dormeria.ui.formatters.time.TimeFormatter;
import com.dormeria.ui.formatters.time.TimeRangeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultStationSchedulesViewModel_Factory implements Factory<DefaultStationSchedulesViewModel> {
  private final Provider<GetAllProductsAction> getAllProductsActionProvider;

  /**
   * Held as the interface type, so this factory does not depend on which load action
   * implementation the provider returns.
   */
  private final Provider<LoadStationSchedulesAction> loadStationSchedulesActionProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<TimeRangeFormatter> timeRangeFormatterProvider;

  private final Provider<RideObserver> rideObserverProvider;

  /**
   * rideIdProvider and schedulesUrlProvider share the type Provider<String>, so the compiler
   * cannot catch them being swapped. Their order in create and the constructor must stay rideId
   * first, then schedulesUrl, to match newInstance.
   */
  private final Provider<String> rideIdProvider;

  private final Provider<String> schedulesUrlProvider;

  public DefaultStationSchedulesViewModel_Factory(
      Provider<GetAllProductsAction> getAllProductsActionProvider,
      Provider<LoadStationSchedulesAction> loadStationSchedulesActionProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimeRangeFormatter> timeRangeFormatterProvider,
      Provider<RideObserver> rideObserverProvider, Provider<String> rideIdProvider,
      Provider<String> schedulesUrlProvider) {
    this.getAllProductsActionProvider = getAllProductsActionProvider;
    this.loadStationSchedulesActionProvider = loadStationSchedulesActionProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.timeRangeFormatterProvider = timeRangeFormatterProvider;
    this.rideObserverProvider = rideObserverProvider;
    this.rideIdProvider = rideIdProvider;
    this.schedulesUrlProvider = schedulesUrlProvider;
  }

  @Override
  public DefaultStationSchedulesViewModel get() {
    // The get() calls follow constructor order, and nothing is cached. A provider that returns new
    // objects gives each view model its own.
    return newInstance(getAllProductsActionProvider.get(), loadStationSchedulesActionProvider.get(), timeFormatterProvider.get(), timeRangeFormatterProvider.get(), rideObserverProvider.get(), rideIdProvider.get(), schedulesUrlProvider.get());
  }

  public static DefaultStationSchedulesViewModel_Factory create(
      Provider<GetAllProductsAction> getAllProductsActionProvider,
      Provider<LoadStationSchedulesAction> loadStationSchedulesActionProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimeRangeFormatter> timeRangeFormatterProvider,
      Provider<RideObserver> rideObserverProvider, Provider<String> rideIdProvider,
      Provider<String> schedulesUrlProvider) {
    return new DefaultStationSchedulesViewModel_Factory(getAllProductsActionProvider, loadStationSchedulesActionProvider, timeFormatterProvider, timeRangeFormatterProvider, rideObserverProvider, rideIdProvider, schedulesUrlProvider);
  }

  /**
   * Values reach the constructor as given, so null ride ids or URLs are not rejected on this path.
   */
  public static DefaultStationSchedulesViewModel newInstance(
      GetAllProductsAction getAllProductsAction,
      LoadStationSchedulesAction loadStationSchedulesAction, TimeFormatter timeFormatter,
      TimeRangeFormatter timeRangeFormatter, RideObserver rideObserver, String rideId,
      String schedulesUrl) {
    return new DefaultStationSchedulesViewModel(getAllProductsAction, loadStationSchedulesAction, timeFormatter, timeRangeFormatter, rideObserver, rideId, schedulesUrl);
  }
}
