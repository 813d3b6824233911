/*
 * A ticket is either a web URL or an ident with a fallback URL. Both variants are Parcelable, so
 * they can travel in Android bundles.
 */
package com.dormeria.lib.ticketing.model

import android.os.Parcelable
import com.dormeria.domain.ride.models.TicketIdent
import kotlinx.parcelize.Parcelize

public sealed interface Ticket : Parcelable {
    @Parcelize
    public data class WebTicket(val url: String) : Ticket

    @Parcelize
    public data class TickeosTicket(val fallbackUrl: String, val ticketIdent: TicketIdent) : Ticket
}
