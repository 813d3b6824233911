/*
 * Merges five map-related delegate interfaces into one view-model object through Kotlin interface
 * delegation. Each call to a MapDelegate, MarkerDelegate, ServiceAreaDelegate,
 * UserLocationDelegate or PointOfInterestDelegate member is forwarded to the implementation passed
 * in.
 */
package com.dormeria.feature.ride.creation.viewmodel

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.viewmodel.delegates.MapDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.MarkerDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.PointOfInterestDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.ServiceAreaDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.UserLocationDelegate
import javax.inject.Inject

/**
 * Under RideCreationScope, every injection point in that scope shares one instance, and with it
 * the delegate objects that instance holds.
 */
@RideCreationScope
internal class MapViewModel @Inject constructor(
    mapDelegate: MapDelegate,
    markerDelegate: MarkerDelegate,
    serviceAreaDelegate: ServiceAreaDelegate,
    userLocationDelegate: UserLocationDelegate,
    pointOfInterestDelegate: PointOfInterestDelegate
) : MapDelegate by mapDelegate,
    MarkerDelegate by markerDelegate,
    ServiceAreaDelegate by serviceAreaDelegate,
    UserLocationDelegate by userLocationDelegate,
    PointOfInterestDelegate by pointOfInterestDelegate
