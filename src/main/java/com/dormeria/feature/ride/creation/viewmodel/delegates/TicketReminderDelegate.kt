/*
 * Offers two handlers for the ticket reminder, one for accepting it and one for rejecting it.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

internal interface TicketReminderDelegate {
    fun onTicketReminderAccepted()

    fun onTicketReminderRejected()
}
