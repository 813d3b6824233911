/*
 * Ride-scoped view model whose bottom sheet content stream is forwarded, by Kotlin interface
 * delegation, to the injected DefaultBottomSheetDelegate.
 */
package com.dormeria.feature.ride.creation.viewmodel

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.viewmodel.delegates.BottomSheetDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultBottomSheetDelegate
import javax.inject.Inject

@RideCreationScope
internal class BottomSheetViewModel @Inject constructor(
    bottomSheetDelegate: DefaultBottomSheetDelegate,
) : BottomSheetDelegate by bottomSheetDelegate
