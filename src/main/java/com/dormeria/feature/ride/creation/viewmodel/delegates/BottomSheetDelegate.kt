/*
 * Streams the bottom sheet content, typed to the ride creation fragment that shows it.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import io.reactivex.Observable

internal interface BottomSheetDelegate {
    val bottomSheetContent: Observable<BottomSheetContent<RideCreationFragment>>
}
