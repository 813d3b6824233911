package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.lib.knot.flowSource
import de.halfbit.knot.EventsBuilder

/**
 * A function to connect [VehiclePositionChangesSource] as events source with Knot specification
 */
internal class VehiclePositionEventsAction(
    private val delegate: VehiclePositionDelegate,
) : (EventsBuilder<VehiclePositionDelegate.VehiclePositionChange>) -> Unit {

    /**
     * This registers a source that builds a new position flow each time it is invoked, so each
     * subscription gets its own repository updates stream.
     */
    override fun invoke(events: EventsBuilder<VehiclePositionDelegate.VehiclePositionChange>) {
        events.flowSource(VehiclePositionChangesSource(delegate))
    }
}
