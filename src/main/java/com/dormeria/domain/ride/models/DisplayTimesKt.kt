/*
 * Derives a DisplayTimes value from the size of a nullable location's displayTimes list.
 */
package com.dormeria.domain.ride.models

import com.dormeria.api.models.ApiLocation
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

val ApiLocation?.displayTimesObject: DisplayTimes
    get() = when (this?.displayTimes?.size) {
        1 -> DisplayTimes.Single(time = this!!.displayTimes!![0])
        2 -> DisplayTimes.Range(start = this!!.displayTimes!![0], end = displayTimes!![1])
        null, 0 -> DisplayTimes.MissingOrFaulty
        else -> {
            if (Logger.isLoggable(Severity.ERROR)) {
                Logger.logError(this!!, "displayTimes size is not valid: ${displayTimes!!.size}", null)
            }
            DisplayTimes.MissingOrFaulty
        }
    }
