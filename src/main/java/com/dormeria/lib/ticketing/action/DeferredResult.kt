package com.dormeria.lib.ticketing.action

import com.dormeria.domain.ride.models.TicketIdent

/**
 * The outcome of one step of the SDK, reported later through its listener.
 */
internal sealed class DeferredResult {
    data class Success(val ticketIdent: TicketIdent) : DeferredResult()
    data class Failure(val errorMessage: String?) : DeferredResult()
}

internal fun DeferredResult.toTicketManagerResult(): LoadTicketAction.Result = when (this) {
    is DeferredResult.Success -> LoadTicketAction.Result.Success(ticketIdent)
    is DeferredResult.Failure -> LoadTicketAction.Result.Failure(errorMessage)
}
