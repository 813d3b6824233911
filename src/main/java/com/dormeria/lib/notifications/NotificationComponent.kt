/*
 * Exposes the notification provider and sender. The instance property must be assigned before it
 * is read, or lateinit throws.
 */
package com.dormeria.lib.notifications

interface NotificationComponent {
    fun notificationProvider(): NotificationProvider
    fun notificationSender(): NotificationSender

    companion object {
        lateinit var instance: NotificationComponent
    }
}
