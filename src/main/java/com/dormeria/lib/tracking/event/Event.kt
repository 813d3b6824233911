package com.dormeria.lib.tracking.event

/**
 * A tracking event with static name and dynamic data.
 *
 * @param analyticsEvent the analytics event whose name, prefixed with "A_", names the tracking [Event].
 * @property data additional custom data linked to the tracking [Event]
 */
class Event(
    analyticsEvent: AnalyticsEvent,
    val data: Map<String, Any> = mapOf(),
) {
    /**
     * Evaluated once at construction, so every tracking name starts with "A_".
     */
    val name = "A_${analyticsEvent.name}"
}
