/*
 * Opens the ticketing destination for a Tickeos ticket, built from the fallback URL and the ticket
 * ident, through the navigator's navigateTo.
 */
package com.dormeria.ui.navigation

import com.dormeria.domain.ride.models.TicketIdent
import com.dormeria.lib.navigator.Navigator
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.ticketing.model.Ticket

fun Navigator.navigateToTickeosTicket(fallbackUrl: String, ticketIdent: TicketIdent) {
    navigateTo(Destination.Ride.Ticketing(Ticket.TickeosTicket(fallbackUrl, ticketIdent)))
}
