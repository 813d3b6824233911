/*
 * State updates: a schedules fetch ending in Success with a timezone or Failure, and drop-off time
 * updates or errors.
 */
package com.dormeria.feature.ride.stations.schedules

import com.dormeria.api.models.ApiSchedule
import com.dormeria.textref.TextRef
import java.time.ZoneId

internal sealed class Change {
    data class FetchSchedules(val rideId: String, val schedulesUrl: String) : Change() {
        /**
         * Nested only by name; extends Change directly.
         */
        data class Success(val schedules: List<ApiSchedule>, val timezone: ZoneId) : Change()
        data class Failure(val message: TextRef?) : Change()
    }

    data class DropOffTimeUpdated(val dropOffTime: String) : Change()
    object DropOffTimeError : Change()
}
