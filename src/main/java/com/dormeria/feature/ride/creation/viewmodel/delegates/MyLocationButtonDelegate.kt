/*
 * Streams the my-location button's state and takes its clicks, each of which needs a
 * FragmentActivity argument.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

internal interface MyLocationButtonDelegate {
    val myLocationButtonState: Observable<ButtonState>

    fun onMyLocationButtonClicked(activity: FragmentActivity)
}
