/*
 * Holds a ticket's host, ticket id and customer code and makes it Parcelable, writing the three
 * strings in a fixed order that the creator reads back in the same order.
 */
package com.dormeria.domain.ride.models

import android.os.Parcel
import android.os.Parcelable

data class TicketIdent(
    val host: String,
    val ticketId: String,
    val customerCode: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        parcel.writeString(ticketId)
        parcel.writeString(customerCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketIdent> {
            override fun createFromParcel(parcel: Parcel): TicketIdent {
                // Reads follow the write order in writeToParcel, and a null string read here
                // throws a NullPointerException.
                return TicketIdent(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TicketIdent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
