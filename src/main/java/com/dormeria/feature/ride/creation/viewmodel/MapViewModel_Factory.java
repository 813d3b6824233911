/*
 * Assembles a MapViewModel from five map-related delegates: map, marker, service area, user
 * location and point of interest. get resolves each stored provider once per call, in constructor
 * order, and passes the results to newInstance. create is the static way to build the factory from
 * providers.
 */
package com.dormeria.feature.ride.creation.viewmodel;

import com.dormeria.feature.ride.creation.viewmodel.delegates.MapDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.MarkerDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.PointOfInterestDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.ServiceAreaDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.UserLocationDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<MapDelegate> mapDelegateProvider;

  private final Provider<MarkerDelegate> markerDelegateProvider;

  private final Provider<ServiceAreaDelegate> serviceAreaDelegateProvider;

  private final Provider<UserLocationDelegate> userLocationDelegateProvider;

  private final Provider<PointOfInterestDelegate> pointOfInterestDelegateProvider;

  /**
   * The providers are kept unresolved; nothing is constructed until get is called.
   */
  public MapViewModel_Factory(Provider<MapDelegate> mapDelegateProvider,
      Provider<MarkerDelegate> markerDelegateProvider,
      Provider<ServiceAreaDelegate> serviceAreaDelegateProvider,
      Provider<UserLocationDelegate> userLocationDelegateProvider,
      Provider<PointOfInterestDelegate> pointOfInterestDelegateProvider) {
    this.mapDelegateProvider = mapDelegateProvider;
    this.markerDelegateProvider = markerDelegateProvider;
    this.serviceAreaDelegateProvider = serviceAreaDelegateProvider;
    this.userLocationDelegateProvider = userLocationDelegateProvider;
    this.pointOfInterestDelegateProvider = pointOfInterestDelegateProvider;
  }

  @Override
  public MapViewModel get() {
    // Each call yields a new MapViewModel. Arguments are evaluated left to right, so an exception
    // from an earlier provider leaves the later ones unqueried.
    return newInstance(mapDelegateProvider.get(), markerDelegateProvider.get(), serviceAreaDelegateProvider.get(), userLocationDelegateProvider.get(), pointOfInterestDelegateProvider.get());
  }

  public static MapViewModel_Factory create(Provider<MapDelegate> mapDelegateProvider,
      Provider<MarkerDelegate> markerDelegateProvider,
      Provider<ServiceAreaDelegate> serviceAreaDelegateProvider,
      Provider<UserLocationDelegate> userLocationDelegateProvider,
      Provider<PointOfInterestDelegate> pointOfInterestDelegateProvider) {
    // Equivalent to calling the constructor. The providers are not validated here, so a null
    // provider fails only when get dereferences it.
    return new MapViewModel_Factory(mapDelegateProvider, markerDelegateProvider, serviceAreaDelegateProvider, userLocationDelegateProvider, pointOfInterestDelegateProvider);
  }

  /**
   * Constructs the view model directly from ready delegates. The order must match the MapViewModel
   * constructor, which is the same order get uses.
   */
  public static MapViewModel newInstance(MapDelegate mapDelegate, MarkerDelegate markerDelegate,
      ServiceAreaDelegate serviceAreaDelegate, UserLocationDelegate userLocationDelegate,
      PointOfInterestDelegate pointOfInterestDelegate) {
    return new MapViewModel(mapDelegate, markerDelegate, serviceAreaDelegate, userLocationDelegate, pointOfInterestDelegate);
  }
}
