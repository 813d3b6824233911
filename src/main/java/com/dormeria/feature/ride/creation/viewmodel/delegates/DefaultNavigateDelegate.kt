/*
 * Exposes the events of a navigation event queue as the screen's navigation stream.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.lib.event.Consumable
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.navigator.destination.Destination
import io.reactivex.Observable
import javax.inject.Inject

@RideCreationScope
internal class DefaultNavigateDelegate @Inject constructor(
    navigationEvents: EventQueue<Destination>,
) : NavigateDelegate {
    /**
     * Hands the queue's stream on as it is, with each destination wrapped in a Consumable.
     */
    override val actionNavigate: Observable<Consumable<Destination>> = navigationEvents.events
}
