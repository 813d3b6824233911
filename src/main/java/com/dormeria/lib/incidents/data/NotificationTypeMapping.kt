package com.dormeria.lib.incidents.data

import com.dormeria.lib.notifications.Notification

/** Maps a component status of the status page to how the app shows it. */
fun String.toNotificationType(): Notification.Type = when (this) {
    "under_maintenance" -> Notification.Type.MAINTENANCE
    "degraded_performance" -> Notification.Type.WARNING
    "partial_outage", "major_outage" -> Notification.Type.ERROR
    else -> Notification.Type.INFO
}
