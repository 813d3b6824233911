/*
 * Loads a ticket in two steps through the injected ticketing manager: a sync, then a download.
 * Each step turns a listener-based call into a suspending function. invoke waits for the sync,
 * stops with a failure result if it fails, and otherwise downloads and converts the download
 * outcome into the action's result. Both steps set their listener on the shared manager before
 * starting the call, so the listener is in place when the callback arrives.
 */
package com.dormeria.lib.ticketing.action

import com.dormeria.domain.ride.models.TicketIdent
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.ticketing.tickeos.TickeosManager
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class DefaultLoadTicketAction @Inject constructor(
    private val tickeosManager: TickeosManager,
) : LoadTicketAction {

    override suspend fun invoke(ticketIdent: TicketIdent): LoadTicketAction.Result {
        val syncResult = syncTicket(ticketIdent)

        if (syncResult is DeferredResult.Failure) {
            // A failed sync ends the load; the ticket is not downloaded.
            return LoadTicketAction.Result.Failure(errorMessage = syncResult.errorMessage)
        }

        val downloadTicketResult = downloadTicket(ticketIdent)

        return downloadTicketResult.toTicketManagerResult()
    }

    /**
     * Sets the sync listener and then starts the sync. The coroutine stays suspended until either
     * callback resumes it. On success it carries the requested ident, since the sync callback
     * reports none.
     */
    private suspend fun syncTicket(ticketIdent: TicketIdent): DeferredResult = suspendCoroutine { cont ->
        tickeosManager.apply {
            setTicketSyncListener(
                onSyncComplete = { cont.resume(DeferredResult.Success(ticketIdent)) },
                onSyncFailed = { errorMsg -> cont.resume(DeferredResult.Failure(errorMsg)) },
            )
        }.syncTicket(ticketIdent)
    }

    /**
     * Works like syncTicket, but the download-complete callback may pass a null ident, and the
     * failure callback's first argument is ignored.
     */
    private suspend fun downloadTicket(ticketIdent: TicketIdent): DeferredResult = suspendCoroutine { cont ->
        tickeosManager.apply {
            setTicketDownloadListener(
                onDownloadComplete = { tickeosTicketIdent ->
                    if (tickeosTicketIdent != null) {
                        // The result carries the ident reported by the callback rather than the
                        // requested one.
                        cont.resume(DeferredResult.Success(tickeosTicketIdent))
                    } else {
                        // Log the missing ident and fall back to the requested one.
                        if (Logger.isLoggable(Severity.ERROR)) {
                            Logger.logError(
                                this@DefaultLoadTicketAction,
                                "TickEOS callback without ticketIdent. Using input argument",
                                null,
                            )
                        }

                        cont.resume(DeferredResult.Success(ticketIdent))
                    }
                },
                onDownloadFailed = { _, errorMsg -> cont.resume(DeferredResult.Failure(errorMsg)) },
            )
        }.downloadTicket(ticketIdent)
    }
}
