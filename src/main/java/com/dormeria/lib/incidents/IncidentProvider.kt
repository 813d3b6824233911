/*
 * Supplies current incidents as notifications, or completes empty when there are none.
 */
package com.dormeria.lib.incidents

import com.dormeria.lib.notifications.Notification
import io.reactivex.Maybe

interface IncidentProvider {
    fun getIncidents(): Maybe<List<Notification>>
}
