/*
 * Display data for one schedule row: drawable and colour resource ids plus preformatted text, with
 * optional parts defaulting to null.
 */
package com.dormeria.feature.ride.stations.schedules

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ScheduleItem(
    @DrawableRes val icon: Int,
    val scheduledDeparture: String,
    val currentDeparture: String? = null,
    @ColorRes val currentTimeColor: Int? = null,
    val name: String,
    val direction: String,
    val platform: String? = null
)
