/*
 * Holds the optional starting values for ride creation (product, origin, destination, booking
 * time, ride id) and writes them to and reads them from an Android Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same field order, which is string, three serializable
 * Setting values, then string, or the values are read into the wrong fields.
 */
package com.dormeria.feature.ride.creation

import android.os.Parcel
import android.os.Parcelable
import com.dormeria.domain.map.models.Point
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.creation.Setting
import java.io.Serializable

data class StartData(
    val productId: String? = null,
    val origin: Setting<Point>? = null,
    val destination: Setting<Point>? = null,
    val bookingTime: Setting<BookingTime>? = null,
    val rideId: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartData> = Creator()
    }

    class Creator : Parcelable.Creator<StartData> {
        override fun createFromParcel(parcel: Parcel): StartData {
            // The reads follow the write order in writeToParcel: productId, origin, destination,
            // bookingTime, rideId.
            return StartData(
                parcel.readString(),
                parcel.readSerializable() as Setting<Point>?,
                parcel.readSerializable() as Setting<Point>?,
                parcel.readSerializable() as Setting<BookingTime>?,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<StartData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        // The Setting values travel as Java-serialized objects, and a null value is written and
        // read back as null.
        parcel.writeSerializable(origin as Serializable?)
        parcel.writeSerializable(destination as Serializable?)
        parcel.writeSerializable(bookingTime as Serializable?)
        parcel.writeString(rideId)
    }
}
