/*
 * Declares the itinerary section of the booking screen. It has streams for origin, pickup,
 * destination and dropoff items and a date-and-passengers text. It also has event streams that
 * request station details or directions between two locations, and click handlers that trigger
 * them. Origin and destination may be absent; pickup and dropoff always carry an item.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.api.models.ApiLocation
import com.dormeria.feature.ride.creation.widgets.itinerary.ItineraryItem
import com.dormeria.textref.TextRef
import io.reactivex.Observable
import kotlin.Pair
import se.gustavkarlsson.koptional.Optional

internal interface BookingItineraryDelegate {

    val origin: Observable<Optional<ItineraryItem>>
    val pickup: Observable<ItineraryItem>
    val destination: Observable<Optional<ItineraryItem>>
    val dropoff: Observable<ItineraryItem>
    val bookingDateAndPassengers: Observable<TextRef>

    val actionNavigateToStationDetails: Observable<NavigateToStationDetailsData>
    val actionGoogleMapsDirections: Observable<Pair<ApiLocation, ApiLocation>>

    fun onRouteToPickupClicked()
    fun onRouteToDestinationClicked()
    fun onDropoffStationClicked()
    fun onPickupStationClicked()

}
