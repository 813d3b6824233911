/*
 * Wraps the ticketing SDK's sync and download calls, which report through listener objects held in
 * two fields. The set methods turn plain callbacks into those listeners and convert the SDK's
 * ticket identification to TicketIdent. syncTicket and downloadTicket then pass the current
 * listener to the SDK along with the converted ticket. The matching set method must run before
 * each call, otherwise checkNotNull throws IllegalStateException.
 */
package com.dormeria.lib.ticketing.tickeos

import android.content.Context
import com.dormeria.domain.ride.models.TicketIdent
import de.eosuptrade.mobileshop.ticketmanager.IokiTicketIdentification
import de.eosuptrade.mobileshop.ticketmanager.TicketDownloadListener
import de.eosuptrade.mobileshop.ticketmanager.TicketManagerLibrary
import de.eosuptrade.mobileshop.ticketmanager.TicketSyncListener

/**
 * The app's access to the ticketing SDK. The listeners set last receive the outcome of the next
 * sync or download.
 */
class TickeosManager(private val context: Context) {

    private var syncListener: TicketSyncListener? = null
    private var downloadListener: TicketDownloadListener? = null

    fun setTicketSyncListener(onSyncComplete: () -> Unit, onSyncFailed: (String?) -> Unit) {
        syncListener = object : TicketSyncListener {
            override fun onSyncComplete() = onSyncComplete()
            override fun onSyncFailed(errorMessage: String?) = onSyncFailed(errorMessage)
        }
    }

    fun setTicketDownloadListener(
        onDownloadComplete: (TicketIdent?) -> Unit,
        onDownloadFailed: (TicketIdent?, String?) -> Unit,
    ) {
        downloadListener = object : TicketDownloadListener {
            // A null ticket from the SDK reaches the callback as null rather than failing.
            override fun onDownloadComplete(ticket: IokiTicketIdentification?) = onDownloadComplete(ticket?.toTicketIdent())
            override fun onDownloadFailed(ticket: IokiTicketIdentification?, errorMessage: String?) =
                onDownloadFailed(ticket?.toTicketIdent(), errorMessage)
        }
    }

    fun syncTicket(ticketIdent: TicketIdent) =
        TicketManagerLibrary.syncTickets(context, ticketIdent.toIokiTicketIdentification(), checkNotNull(syncListener))

    fun downloadTicket(ticketIdent: TicketIdent) =
        TicketManagerLibrary.downloadTicket(context, ticketIdent.toIokiTicketIdentification(), checkNotNull(downloadListener))

    /**
     * The field order mirrors toIokiTicketIdentification, so converting back and forth keeps host,
     * ticket id and customer code.
     */
    private fun IokiTicketIdentification.toTicketIdent() = TicketIdent(host, ticketId, customerCode)
}

/** The ticket as the ticketing SDK identifies it. */
fun TicketIdent.toIokiTicketIdentification() = IokiTicketIdentification(host, ticketId, customerCode)
