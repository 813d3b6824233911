/*
 * Two actions share one persisted Boolean. The check reads it and negates it, and the setter
 * writes true into it.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.lib.local.storage.PersistedValue
import javax.inject.Inject

/**
 * The ticket reminder is shown until the user has acknowledged it once.
 */
internal interface ShouldShowTicketReminderAction {
    operator fun invoke(): Boolean
}

internal interface SetTicketReminderSeenAction {
    operator fun invoke()
}

internal class DefaultShouldShowTicketReminderAction @Inject constructor(
    private val ticketReminderSeen: PersistedValue<Boolean>,
) : ShouldShowTicketReminderAction {
    /**
     * Reads the stored value on every call rather than caching it, so a write by the setter shows
     * at the next check.
     */
    override fun invoke(): Boolean = !ticketReminderSeen.value
}

internal class DefaultSetTicketReminderSeenAction @Inject constructor(
    private val ticketReminderSeen: PersistedValue<Boolean>,
) : SetTicketReminderSeenAction {
    override fun invoke() {
        // Repeat calls write the same true value.
        ticketReminderSeen.value = true
    }
}
