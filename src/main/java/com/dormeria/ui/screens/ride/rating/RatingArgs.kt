/*
 * Serializes a ride id and version into a Parcel, and Creator must read the fields back in the
 * same order that writeToParcel writes them.
 */
package com.dormeria.ui.screens.ride.rating

import android.os.Parcel
import android.os.Parcelable

data class RatingArgs(
    val rideId: String,
    val rideVersion: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(rideId)
            writeInt(rideVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RatingArgs> {

        override fun createFromParcel(parcel: Parcel): RatingArgs {
            // If the parcel holds a null rideId, the !! here throws.
            return with(parcel) {
                RatingArgs(
                    rideId = readString()!!,
                    rideVersion = readInt(),
                )
            }
        }

        override fun newArray(size: Int): Array<RatingArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RatingArgs> = Creator()
    }
}
