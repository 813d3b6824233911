/*
 * Fills a bottom options sheet with one option per passenger ticket, in list order, labelled with
 * the passenger; choosing an option navigates from the list fragment to that ticket.
 */
package com.dormeria.ui.screens.bookings.list

import com.dormeria.domain.ride.models.TicketData
import com.dormeria.lib.navigator.navigator
import com.dormeria.textref.TextRef
import com.dormeria.ui.navigation.navigateToTickeosTicket
import com.dormeria.ui.widgets.BottomOptionsBuilder

/**
 * One entry per passenger ticket, each opening that ticket.
 */
internal class TicketBottomOptionsBuilder(
    private val ticketData: TicketData.TickeosTickets,
    private val fragment: BookingListFragment,
) : (BottomOptionsBuilder) -> Unit {

    override fun invoke(builder: BottomOptionsBuilder) {
        ticketData.tickets.forEach { ticket ->
            builder.option(TextRef.string(ticket.passengerLabel)) {
                // The fallback URL is the same for every ticket of the ride; only the ticket ident
                // differs between options.
                fragment.navigator.navigateToTickeosTicket(ticketData.fallbackUrl, ticket.ticketIdent)
            }
        }
    }
}
