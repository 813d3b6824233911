/*
 * Itinerary click events sent as changes; each is a singleton object because it carries no data.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

sealed class ItineraryChange {

    object RouteToPickupClicked : ItineraryChange()

    object RouteToDestinationClicked : ItineraryChange()

    object PickupStationClicked : ItineraryChange()

    object DropoffStationClicked : ItineraryChange()
}
