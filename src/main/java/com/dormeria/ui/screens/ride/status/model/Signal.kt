/*
 * Defines the closed set of one-off events that can be emitted. Because the interface is sealed, a
 * when over Signal must handle every case listed here.
 */
package com.dormeria.ui.screens.ride.status.model

import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.TicketData
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.rating.RatingArgs

sealed interface Signal {
    /**
     * NavigateBack and CompleteScene carry no data, so each is one shared object instance.
     */
    object NavigateBack : Signal
    object CompleteScene : Signal
    data class ShowError(val message: TextRef) : Signal
    data class NavigateToTicket(val ticketData: TicketData) : Signal
    data class NavigateToRating(val ratingArgs: RatingArgs) : Signal
    data class NavigateToEditPassengers(
        val passengers: List<Passenger>,
        val constraints: BookingConstraints,
        val rideId: String
    ) : Signal
}
