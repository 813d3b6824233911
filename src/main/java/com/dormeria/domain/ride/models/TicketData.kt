package com.dormeria.domain.ride.models

/**
 * The ticket of a booked ride: a web page, or one mobile ticket per passenger with the web page
 * as fallback.
 */
sealed class TicketData {

    data class WebTicket(val url: String) : TicketData()

    data class TickeosTickets(
        val fallbackUrl: String,
        val tickets: List<PassengerTicket>,
    ) : TicketData() {

        data class PassengerTicket(
            val passengerLabel: String,
            val ticketIdent: TicketIdent,
        )
    }
}
