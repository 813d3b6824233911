/*
 * Combines five button-related delegates into one view model through Kotlin interface delegation.
 * A call made through any of the interfaces goes straight to the injected object, so all behaviour
 * and state live in those delegates.
 */
package com.dormeria.feature.ride.creation.viewmodel

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.viewmodel.delegates.BackButtonClickDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.BackButtonVisibilityDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.MenuIconDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.MyLocationButtonDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.RideStateTrackingDelegate
import javax.inject.Inject

/**
 * MainViewModel also implements BackButtonClickDelegate, each class through its own injected
 * argument. Whether both receive one shared instance depends on how that binding is scoped.
 */
@RideCreationScope
internal class ButtonsViewModel @Inject constructor(
    menuIconDelegate: MenuIconDelegate,
    myLocationButtonDelegate: MyLocationButtonDelegate,
    backButtonVisibilityDelegate: BackButtonVisibilityDelegate,
    backButtonClickDelegate: BackButtonClickDelegate,
    rideStateTrackingDelegate: RideStateTrackingDelegate,
) : MenuIconDelegate by menuIconDelegate,
    MyLocationButtonDelegate by myLocationButtonDelegate,
    BackButtonVisibilityDelegate by backButtonVisibilityDelegate,
    BackButtonClickDelegate by backButtonClickDelegate,
    RideStateTrackingDelegate by rideStateTrackingDelegate
