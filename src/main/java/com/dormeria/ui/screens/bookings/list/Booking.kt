/*
 * Holds one booked ride for the bookings list: identity, state, failed-payment flag, locations,
 * payment, product and the extra actions offered.
 */
package com.dormeria.ui.screens.bookings.list

import com.dormeria.api.models.ApiBookingState
import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.RidePayment
import com.dormeria.domain.ride.models.TicketData
import com.dormeria.textref.TextRef

data class Booking(
    val rideId: String,
    val state: ApiBookingState,
    val failedPayment: Boolean,
    val pickup: ApiLocation?,
    val origin: ApiLocation,
    val destination: ApiLocation,
    val payment: RidePayment,
    val product: ApiProduct,
    val moreOptions: Set<Option>,
) {
    /**
     * Closed set of extra actions; the objects carry no data, while the data classes carry what
     * their action needs, such as a receipt name and link.
     */
    sealed class Option {
        object BookAgain : Option()
        object ReturnRide : Option()
        object Tomorrow : Option()
        object OneWeek : Option()
        data class Tickets(val tickets: TicketData) : Option()
        data class Receipt(val name: TextRef, val url: String) : Option()
        data class Support(val url: String) : Option()
    }
}
