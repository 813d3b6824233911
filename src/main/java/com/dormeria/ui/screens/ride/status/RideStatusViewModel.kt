/*
 * Contract between the ride status screen and its view model. The screen subscribes to the
 * Observable properties to learn what to draw and where to go, and it reports user input through
 * the on… methods. Outputs fall into display values, map content, and streams named action… that
 * carry navigation and other steps for the screen to take. Optional wraps values that can be
 * absent, so the screen receives an explicit empty value it can clear its view with, not silence.
 */
package com.dormeria.ui.screens.ride.status

import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiStation
import com.dormeria.api.models.ApiVehiclePosition
import com.dormeria.domain.ride.models.TicketData
import com.dormeria.feature.ride.creation.widgets.itinerary.ItineraryItem
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.MarkerInfoData
import com.dormeria.ui.screens.ride.rating.RatingArgs
import com.dormeria.ui.screens.ride.status.delegates.FooterContent
import com.dormeria.ui.screens.ride.status.model.CancellationNote
import com.dormeria.ui.screens.ride.status.model.Signal
import com.dormeria.ui.widgets.itinerary.RideProgress
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

/**
 * The booked ride as the status screen shows it: the sheet with header, highlight box, itinerary
 * and footer; the map with markers, lines and camera; and where the screen leads to.
 */
internal interface RideStatusViewModel {
    /**
     * Sheet content; highlightBoxTexts pairs two texts for the box, and highlightImageDrawable
     * carries an Int resource id.
     */
    val headerText: Observable<TextRef>
    val highlightBoxVisible: Observable<Boolean>
    val highlightBoxIsInTextMode: Observable<Boolean>
    val highlightBoxTexts: Observable<Pair<TextRef, TextRef>>
    val highlightImageDrawable: Observable<Int>
    val footerViewContent: Observable<FooterContent>
    val progress: Observable<Optional<RideProgress>>
    /**
     * Origin and destination are Optional while pickup and dropoff are not, so the sheet can lack
     * the outer legs but always gets both stops.
     */
    val origin: Observable<Optional<ItineraryItem>>
    val pickup: Observable<ItineraryItem>
    val dropoff: Observable<ItineraryItem>
    val destination: Observable<Optional<ItineraryItem>>
    val shuttleName: Observable<Optional<TextRef>>
    val backButtonVisible: Observable<Boolean>
    val editPassengerButtonVisible: Observable<Boolean>
    val progressBarVisible: Observable<Boolean>
    val progressBarText: Observable<TextRef>
    val errors: Observable<TextRef>
    val followMeEnabled: Observable<Boolean>
    /**
     * Bounds for the camera to fit; the screen decides how far to pad them.
     */
    val actionMapUpdate: Observable<LatLngBounds>
    val originMarkerInfo: Observable<Optional<Pair<LatLng, MarkerInfoData>>>
    val destinationMarkerInfo: Observable<Optional<Pair<LatLng, MarkerInfoData>>>
    val pickupMarkerInfo: Observable<Pair<LatLng, MarkerInfoData>>
    val dropoffMarkerInfo: Observable<Pair<LatLng, MarkerInfoData>>
    /**
     * Only the two end points of the leg, not a track; the detailed lines come from the Optional
     * track streams below.
     */
    val pickupToDropOffRoute: Observable<Pair<LatLng, LatLng>>
    val drivingTrack: Observable<Optional<List<LatLng>>>
    val pickupWalkingTrack: Observable<Optional<List<LatLng>>>
    val dropoffWalkingTrack: Observable<Optional<List<LatLng>>>
    val userPositions: Observable<LatLng>
    val vehiclePositions: Observable<ApiVehiclePosition>

    /**
     * Each emission is a request for the screen to act, such as opening directions between two
     * locations or another screen.
     */
    val actionGoogleMapsDirections: Observable<Pair<ApiLocation, ApiLocation>>
    val actionNavigateToVehicleDetails: Observable<String>
    val actionNavigateToStationDetails: Observable<Triple<ApiStation, TextRef, Boolean>>
    val actionNavigateToRating: Observable<RatingArgs>
    val actionShowTipping: Observable<Unit>
    val actionSceneCompleted: Observable<Unit>
    val actionNavigateBackOrToTripSelection: Observable<Unit>
    val actionNavigateToTicket: Observable<TicketData>
    val actionNavigateBack: Observable<Unit>
    /**
     * Passes on the Signal itself, so the screen reads its navigation arguments from that object.
     */
    val actionNavigateToEditPassengers: Observable<Signal.NavigateToEditPassengers>
    val actionFinishActivity: Observable<Unit>

    /** Absent when the passenger cancelled the ride. */
    val rideCancelled: Observable<Optional<CancellationNote>>

    /**
     * Inputs from the screen, one method per button or station the user taps.
     */
    fun onBackClicked()
    fun onDoneClicked()
    fun onTicketClicked()
    fun onEditPassengersClicked()
    fun onShuttleClicked()
    fun onPickupStationClicked()
    fun onDropoffStationClicked()
    fun onRouteToPickupClicked()
    fun onRouteToDestinationClicked()
    /**
     * Map gestures are reported as a start and a stop, with no position or other data attached.
     */
    fun onUserStartedInteractingWithMap()
    fun onUserStoppedInteractingWithMap()
}
