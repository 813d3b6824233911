/*
 * Reduces four itinerary clicks to navigation actions drawn from the current ride data, without
 * changing the state. Station clicks open station details with a label, the stop's time and a flag
 * that is false for pickup and true for drop-off. Walking clicks open directions between two
 * points. A missing ride, station or walking leg adds no action.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.R
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * The stations of the itinerary open their details; the walking rows open walking directions
 * (origin to pickup, drop-off to destination). Rows without a station or walk do nothing.
 */
internal class ItineraryLocationsClickedDelegate @Inject constructor() : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, StatusAction> {
            changes {
                reduce<Change.PickupClicked> {
                    // Without a pickup the origin is used. For example, a ride with no pickup
                    // whose origin is at a station opens that station's details.
                    val pickup = rideData?.let { it.pickup ?: it.origin }
                    this + pickup?.station?.let {
                        StatusAction.NavigateToStationDetails(it, TextRef.stringRes(R.string.ride_pickup_station), pickup.time, false)
                    }
                }
                reduce<Change.DropoffClicked> {
                    val dropoff = rideData?.let { it.dropoff ?: it.destination }
                    this + dropoff?.station?.let {
                        StatusAction.NavigateToStationDetails(it, TextRef.stringRes(R.string.ride_dropoff_station), dropoff.time, true)
                    }
                }
                reduce<Change.RouteToPickupClicked> {
                    // Directions need a pickup. Without one no action is added, even though an
                    // origin exists, unlike PickupClicked, which falls back to the origin.
                    this + rideData?.let { data -> data.pickup?.let { StatusAction.GoogleMapsDirections(data.origin, it) } }
                }
                reduce<Change.RouteToDestinationClicked> {
                    // Mirrors the pickup case: it runs from drop-off to destination and needs a
                    // drop-off.
                    this + rideData?.let { data -> data.dropoff?.let { StatusAction.GoogleMapsDirections(it, data.destination) } }
                }
            }
        }
    }

    sealed class Change {
        object PickupClicked : Change()
        object DropoffClicked : Change()
        object RouteToPickupClicked : Change()
        object RouteToDestinationClicked : Change()
    }
}
