/*
 * Write side of notifications: hands a Notification on for delivery.
 */
package com.dormeria.lib.notifications

interface NotificationSender {
    fun send(notification: Notification)
}
