/*
 * Immutable screen state holding loaded schedules, their time zone once known, drop-off time text
 * and a loading flag.
 */
package com.dormeria.feature.ride.stations.schedules

import com.dormeria.api.models.ApiSchedule
import java.time.ZoneId

internal data class State(
    val schedules: List<ApiSchedule> = emptyList(),
    val timezone: ZoneId? = null,
    val dropOffTime: String = "",
    val fetchingSchedules: Boolean = false,
)
