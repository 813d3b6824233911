/*
 * Immutable notification payload with one of four types, text, a recurrence flag and an optional
 * link.
 */
package com.dormeria.lib.notifications

data class Notification(
    val id: String,
    val type: Type,
    val title: String,
    val message: String,
    val isRecurring: Boolean,
    val additionalInformationUrl: String?
) {
    enum class Type {
        INFO,
        MAINTENANCE,
        WARNING,
        ERROR
    }
}
