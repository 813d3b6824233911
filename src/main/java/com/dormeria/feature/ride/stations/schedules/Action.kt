/*
 * Requests to load a ride's schedules from a URL or show an error message.
 */
package com.dormeria.feature.ride.stations.schedules

import com.dormeria.textref.TextRef

internal sealed class Action {
    data class FetchSchedules(val rideId: String, val schedulesUrl: String) : Action()
    data class DisplayError(val message: TextRef) : Action()
}
