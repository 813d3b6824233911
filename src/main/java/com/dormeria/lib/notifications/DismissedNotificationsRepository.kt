/*
 * Contract for reading and recording dismissed notification strings.
 */
package com.dormeria.lib.notifications

interface DismissedNotificationsRepository {
    fun getAllDismissedNotifications(): Set<String>
    fun saveDismissedNotification(notification: String)
}
