package com.dormeria.lib.ticketing

import com.dormeria.domain.ride.models.TicketIdent

/**
 * What the ticket screen shows: the ticketing SDK's ticket, or the ticket's web page.
 */
sealed class Content {
    data class TickeosFragment(val ticketIdentification: TicketIdent) : Content()
    data class WebView(val ticketUrl: String) : Content()
}
