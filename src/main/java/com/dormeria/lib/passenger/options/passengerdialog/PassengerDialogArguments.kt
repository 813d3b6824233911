/*
 * Carries the passenger dialog's input through an Android Parcel. Add holds only the booking
 * constraints, while Edit also holds the passenger being edited and its index. Each subclass
 * writes its fields by hand, and its Creator reads them back in the same order, so the write and
 * read sequences must be changed together. Constraints and passenger are stored as Java
 * serializable objects.
 */
package com.dormeria.lib.passenger.options.passengerdialog

import android.os.Parcel
import android.os.Parcelable
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.creation.BookingConstraints

sealed class PassengerDialogArguments : Parcelable {
    abstract val constraints: BookingConstraints
    abstract val index: Int?
    abstract val passenger: Passenger?

    data class Add(override val constraints: BookingConstraints) :
        PassengerDialogArguments() {
        // Add never has an index or a passenger, so both are typed Nothing? and fixed to null, and
        // neither is written to the parcel.
        override val index: Nothing? = null
        override val passenger: Nothing? = null

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(constraints)
        }

        class Creator : Parcelable.Creator<Add> {
            override fun createFromParcel(parcel: Parcel): Add {
                return Add(constraints = parcel.readSerializable() as BookingConstraints)
            }

            override fun newArray(size: Int): Array<Add?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            /**
             * JvmField exposes CREATOR as a static field, because the Parcelable mechanism looks
             * the creator up by that field name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Add> = Creator()
        }
    }

    data class Edit(
        override val constraints: BookingConstraints,
        override val passenger: Passenger,
        override val index: Int
    ) :
        PassengerDialogArguments() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(constraints)
            out.writeSerializable(passenger)
            out.writeInt(index)
        }

        class Creator : Parcelable.Creator<Edit> {
            override fun createFromParcel(parcel: Parcel): Edit {
                return Edit(
                    constraints = parcel.readSerializable() as BookingConstraints,
                    passenger = parcel.readSerializable() as Passenger,
                    index = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Edit?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Edit> = Creator()
        }
    }
}
