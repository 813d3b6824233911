package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiStation
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.status.model.CancellationNote
import java.time.Instant

/**
 * The one-off outputs of the delegates that are not [com.dormeria.ui.screens.ride.status.model.Signal]s;
 * the view model watches them as knot actions.
 */
internal sealed class StatusAction {
    object NavigateBackOrToTripSelection : StatusAction()
    object FinishActivity : StatusAction()
    data class NavigateToVehicleDetails(val rideId: String) : StatusAction()
    /**
     * Departures are offered only at the drop-off ([checkSchedules]); whether they are still
     * current for [time] is decided when the screen opens.
     */
    data class NavigateToStationDetails(
        val station: ApiStation,
        val title: TextRef,
        val time: Instant?,
        val checkSchedules: Boolean,
    ) : StatusAction()
    data class GoogleMapsDirections(val from: ApiLocation, val to: ApiLocation) : StatusAction()

    /** [note] is null when the passenger cancelled the ride. */
    data class RideCancelled(val note: CancellationNote?) : StatusAction()
}
