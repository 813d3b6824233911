/*
 * Parcelable choice between a new ride and an existing ride identified by id.
 */
package com.dormeria.lib.passenger.options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RideType : Parcelable {
    @Parcelize
    object New : RideType()

    @Parcelize
    data class Existing(val rideId: String) : RideType()
}
