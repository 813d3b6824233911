/*
 * Keeps dismissed notification strings in a persisted set. Each save reads the whole set, adds one
 * entry and writes the set back.
 */
package com.dormeria.lib.notifications

import com.dormeria.lib.local.storage.PersistedValue
import javax.inject.Inject

internal class DefaultDismissedNotificationsRepository @Inject constructor(
    private val persistedValue: PersistedValue<Set<String>>
) : DismissedNotificationsRepository {

    override fun getAllDismissedNotifications(): Set<String> =
        persistedValue.value

    override fun saveDismissedNotification(notification: String) {
        // Set addition means that saving a duplicate leaves the contents unchanged, although the
        // value is still written again.
        val dismissedNotifications = getAllDismissedNotifications() + notification
        persistedValue.value = dismissedNotifications
    }
}
