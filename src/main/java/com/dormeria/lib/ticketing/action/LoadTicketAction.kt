package com.dormeria.lib.ticketing.action

import com.dormeria.domain.ride.models.TicketIdent

/**
 * Brings a mobile ticket into the ticketing SDK: syncs the customer's tickets, then downloads this
 * one.
 */
interface LoadTicketAction {
    suspend operator fun invoke(ticketIdent: TicketIdent): Result

    sealed class Result {
        /** [ticketIdent] is the ticket as the SDK knows it. */
        data class Success(val ticketIdent: TicketIdent) : Result()
        data class Failure(val errorMessage: String?) : Result()
    }
}
