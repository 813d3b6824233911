/*
 * Turns the ride status state into the screen's values and events, and the screen's clicks into
 * changes. Each click method only passes one delegate's Change to the composite knot, where the
 * delegates reduce it. Screen values come from mapState or mapRide, which recompute them on each
 * state emission and drop repeats. Events are split by type out of the injected signaler and out
 * of statusActions. All primes are registered in init before compose(), and the knot is then
 * disposed with the injected CompositeDisposable.
 */
package com.dormeria.ui.screens.ride.status

import android.content.res.Resources
import com.dormeria.R
import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiStation
import com.dormeria.api.models.ApiTrack
import com.dormeria.api.models.ApiVehiclePosition
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.domain.ride.models.DisplayTimes
import com.dormeria.domain.ride.models.TicketData
import com.dormeria.domain.ride.models.displayTimesObject
import com.dormeria.domain.ride.models.toIcons
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.isPublicTransportScheduleVisible
import com.dormeria.feature.ride.creation.widgets.itinerary.ItineraryItem
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.address.AddressFormatter
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.ui.formatters.time.TimeRangeFormatter
import com.dormeria.ui.screens.ride.MarkerInfoData
import com.dormeria.ui.screens.ride.MarkerType
import com.dormeria.ui.screens.ride.rating.RatingArgs
import com.dormeria.ui.screens.ride.status.delegates.EditPassengersDelegate
import com.dormeria.ui.screens.ride.status.delegates.FooterContent
import com.dormeria.ui.screens.ride.status.delegates.ItineraryLocationsClickedDelegate
import com.dormeria.ui.screens.ride.status.delegates.ItineraryShuttleDelegate
import com.dormeria.ui.screens.ride.status.delegates.MapFollowMeDelegate
import com.dormeria.ui.screens.ride.status.delegates.NavigateOnBackClickedDelegate
import com.dormeria.ui.screens.ride.status.delegates.NavigateOnDoneClickedDelegate
import com.dormeria.ui.screens.ride.status.delegates.NavigateOnTicketClickedDelegate
import com.dormeria.ui.screens.ride.status.delegates.ShowTippingDelegate
import com.dormeria.ui.screens.ride.status.delegates.StatusAction
import com.dormeria.ui.screens.ride.status.model.CancellationNote
import com.dormeria.ui.screens.ride.status.model.RideData
import com.dormeria.ui.screens.ride.status.model.RideMode
import com.dormeria.ui.screens.ride.status.model.RideStatus
import com.dormeria.ui.screens.ride.status.model.Signal
import com.dormeria.ui.screens.ride.status.model.State
import com.dormeria.ui.widgets.itinerary.RideProgress
import com.dormeria.utils.datetime.TimeProvider
import com.dormeria.utils.extensions.mapNotNull
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.time.Duration
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * The ride status screen as one composite knot: every delegate adds its part, then the knot is
 * composed. The screen's values are read from the state (through [Mappable], with the time of
 * reading and the formatters); its one-off outputs are the [Signal]s and the delegates' actions.
 */
internal class KnotRideStatusViewModel @Inject constructor(
    registrars: Set<@JvmSuppressWildcards PrimeRegistrar<State>>,
    disposables: CompositeDisposable,
    showTippingDelegate: ShowTippingDelegate,
    private val knot: CompositeKnot<State>,
    signaler: PublishSubject<Signal>,
    private val resources: Resources,
    private val timeFormatter: TimeFormatter,
    private val timeRangeFormatter: TimeRangeFormatter,
    private val addressFormatter: AddressFormatter,
    private val formatMoneyAction: FormatMoneyAction,
    private val formatPaymentMethodAction: FormatPaymentMethodAction,
    private val timeProvider: TimeProvider,
) : RideStatusViewModel {

    /**
     * Fed by the watcher prime registered in init; the action outputs below filter it by type.
     */
    private val statusActions = PublishSubject.create<StatusAction>()

    /**
     * Order matters here: the composite knot takes primes before compose(), so every delegate and
     * the StatusAction watcher register first, and only the composed knot goes into the
     * disposables.
     */
    init {
        registrars.forEach { it.registerPrime(knot) }
        showTippingDelegate.registerPrime(knot)
        // A prime with no changes of its own that republishes every StatusAction any delegate
        // emits, so the screen gets these actions apart from the state.
        knot.registerPrime<Any, StatusAction> {
            actions { watch<StatusAction> { statusActions.onNext(it) } }
        }
        knot.compose()
        disposables += knot
    }

    /**
     * The time is read once per state emission, so time-based values change only when the state
     * does; equal results are dropped.
     */
    private fun <T : Any> mapState(block: Mappable<State>.() -> T): Observable<T> = knot.state
        .map { block(Mappable(it, timeProvider.now(), resources, timeFormatter, timeRangeFormatter, addressFormatter, formatMoneyAction, formatPaymentMethodAction)) }
        .distinctUntilChanged()

    /** Like [mapState] for values that exist only once the ride is loaded. */
    private fun <T : Any> mapRide(block: Mappable<RideData>.(State) -> T?): Observable<T> = knot.state
        .mapNotNull { state ->
            state.rideData?.let {
                // Nothing is emitted before rideData exists or when the block gives null; the
                // whole state is passed too, for values outside RideData.
                block(Mappable(it, timeProvider.now(), resources, timeFormatter, timeRangeFormatter, addressFormatter, formatMoneyAction, formatPaymentMethodAction), state)
            }
        }
        .distinctUntilChanged()

    /**
     * A cancelled ride or a missing status gives an empty header.
     */
    override val headerText: Observable<TextRef> = mapState { value.rideStatus.headerText() }

    /**
     * Finished and cancelled rides, and a missing status, hide the box.
     */
    override val highlightBoxVisible: Observable<Boolean> = mapState {
        value.rideStatus is RideStatus.Booked.Future || value.rideStatus is RideStatus.Booked.Current
    }

    /** The booking code once the ride has one; before that a picture of the vehicle. */
    override val highlightBoxIsInTextMode: Observable<Boolean> = mapState { value.rideData?.verificationCode != null }

    /**
     * Emits only when there is a verification code, as a label and the code.
     */
    override val highlightBoxTexts: Observable<Pair<TextRef, TextRef>> = mapRide {
        value.verificationCode?.let { TextRef.stringRes(R.string.ride_booking_code) to TextRef.string(it) }
    }

    override val highlightImageDrawable: Observable<Int> = Observable.just(R.drawable.ic_shuttle_car_placeholder)

    /**
     * The branches are checked in order. No status or a cancelled ride gives an empty footer, an
     * active ride booked for later gets Done even if it has a ticket, and otherwise a ticket adds
     * its button. For example, a historical future ride with a ticket gets DetailsWithTicket.
     */
    override val footerViewContent: Observable<FooterContent> = mapState {
        val status = value.rideStatus
        val hasTicket = value.rideData?.ticketData != null
        when {
            status == null || status is RideStatus.Cancelled -> FooterContent.Empty
            value.rideMode == RideMode.Active && status == RideStatus.Booked.Future -> FooterContent.DetailsWithDone
            hasTicket -> FooterContent.DetailsWithTicket
            else -> FooterContent.Details
        }
    }

    /**
     * StartingSoon shows the same progress as MovingToPickup; Future, Cancelled and a missing
     * status give an empty Optional.
     */
    override val progress: Observable<Optional<RideProgress>> = mapState {
        when (value.rideStatus) {
            RideStatus.Booked.Current.StartingSoon, RideStatus.Booked.Current.MovingToPickup -> RideProgress.MovingToPickup
            RideStatus.Booked.Current.ArrivedAtPickup -> RideProgress.ArrivedAtPickup
            RideStatus.Booked.Current.MovingToDropoff -> RideProgress.MovingToDropoff
            RideStatus.Booked.Current.ArrivedAtDropoff -> RideProgress.ArrivedAtDropoff
            is RideStatus.Booked.Finished -> RideProgress.DroppedOff
            else -> null
        }.toOptional()
    }

    /** The origin has a row of its own only when the user walks from it to the pickup. */
    override val origin: Observable<Optional<ItineraryItem>> = mapRide {
        // Coordinates are compared exactly, so no pickup, or a pickup at the origin, means no row.
        // The walking time is the pickup's, for the walk from the origin to the pickup.
        value.pickup?.takeIf { it.isElsewhereThan(value.origin) }?.let {
            itineraryItem(value.origin, value.origin.displayTimesObject, walkingDuration = it.walkingDuration)
        }.toOptional()
    }

    override val pickup: Observable<ItineraryItem> = mapRide {
        // Without a separate pickup, the origin is shown as the pickup row.
        val pickup = value.pickup ?: value.origin
        itineraryItem(pickup, pickup.displayTimesObject)
    }

    override val dropoff: Observable<ItineraryItem> = mapRide {
        val dropoff = value.dropoff ?: value.destination
        // Icons only when the drop-off is a station whose schedule is still worth showing at now
        // for the drop-off time; otherwise null, so no icons.
        val publicTransport = dropoff.station
            ?.takeIf { isPublicTransportScheduleVisible(it.publicTransportScheduleUrl, now, dropoff.time) }
            ?.publicTransportTypes
            ?.toIcons()
        itineraryItem(dropoff, dropoff.displayTimesObject, publicTransportOptions = publicTransport)
    }

    /** The destination has a row of its own only when the user walks to it from the drop-off. */
    override val destination: Observable<Optional<ItineraryItem>> = mapRide {
        // Mirrors origin: the walking time comes from the drop-off, for the walk on to the
        // destination.
        value.dropoff?.takeIf { it.isElsewhereThan(value.destination) }?.let {
            itineraryItem(value.destination, value.destination.displayTimesObject, walkingDuration = it.walkingDuration)
        }.toOptional()
    }

    /**
     * The nickname wins over the license plate; with no vehicle data, or neither name, the
     * Optional is empty.
     */
    override val shuttleName: Observable<Optional<TextRef>> = mapState {
        value.rideData?.vehicleData?.let { it.nickname ?: it.licensePlate }?.let { TextRef.string(it) }.toOptional()
    }

    /**
     * Active rides can go back only while booked for later; historical rides always can.
     */
    override val backButtonVisible: Observable<Boolean> = mapState {
        value.rideMode == RideMode.Historical || value.rideStatus == RideStatus.Booked.Future
    }

    /** Passengers can change until the vehicle has picked them up. */
    override val editPassengerButtonVisible: Observable<Boolean> = mapState {
        // For example, an active ride that supports updates shows the button at MovingToPickup and
        // hides it at ArrivedAtPickup.
        value.rideMode == RideMode.Active && value.rideData?.supportsUpdatingPassengers == true &&
            value.rideStatus in listOf(
                RideStatus.Booked.Future,
                RideStatus.Booked.Current.StartingSoon,
                RideStatus.Booked.Current.MovingToPickup,
            )
    }

    /**
     * Shown until the ride data is loaded.
     */
    override val progressBarVisible: Observable<Boolean> = mapState { value.rideData == null }

    override val progressBarText: Observable<TextRef> = Observable.just(TextRef.stringRes(R.string.common_loading))

    override val errors: Observable<TextRef> = signaler.ofType<Signal.ShowError>().map { it.message }

    /** The my-location button is there to follow the ride again, so it works while it is not. */
    override val followMeEnabled: Observable<Boolean> = mapState { !value.followMe }

    /** While following, the camera keeps the part of the ride that matters now in view. */
    override val actionMapUpdate: Observable<LatLngBounds> = mapRide { state ->
        if (!state.followMe) return@mapRide null
        // The vehicle counts only while the ride is current, as in vehiclePositions.
        val vehicle = state.vehiclePosition?.takeIf { state.rideStatus is RideStatus.Booked.Current }?.let { LatLng(it.lat, it.lng) }
        // Pickup and drop-off fall back to origin and destination, as in the itinerary rows.
        val pickup = (value.pickup ?: value.origin).latLng()
        val dropoff = (value.dropoff ?: value.destination).latLng()
        // Before pickup the camera frames the vehicle, the pickup and the user; on the way to or
        // at the drop-off, the vehicle and the drop-off; in any other status, the whole trip from
        // origin to destination.
        val points = when (state.rideStatus) {
            RideStatus.Booked.Current.StartingSoon,
            RideStatus.Booked.Current.MovingToPickup,
            RideStatus.Booked.Current.ArrivedAtPickup -> listOfNotNull(vehicle, pickup, state.userPosition?.let { LatLng(it.latitude, it.longitude) })
            RideStatus.Booked.Current.MovingToDropoff,
            RideStatus.Booked.Current.ArrivedAtDropoff -> listOfNotNull(vehicle, dropoff)
            else -> listOf(value.origin.latLng(), pickup, dropoff, value.destination.latLng())
        }
        // Each branch holds at least the pickup or the drop-off, which build() needs, since it
        // fails when no point was included.
        points.fold(LatLngBounds.builder()) { builder, point -> builder.include(point) }.build()
    }

    override val originMarkerInfo: Observable<Optional<Pair<LatLng, MarkerInfoData>>> = mapRide {
        // Same rule as the origin row: a marker only when a pickup exists at other coordinates.
        value.origin.takeIf { value.pickup?.isElsewhereThan(it) == true }
            ?.markerInfo(MarkerType.ORIGIN, TextRef.stringRes(R.string.trip_search_origin_title))
            .toOptional()
    }

    override val destinationMarkerInfo: Observable<Optional<Pair<LatLng, MarkerInfoData>>> = mapRide {
        // Same rule as the destination row: a marker only when a drop-off exists elsewhere.
        value.destination.takeIf { value.dropoff?.isElsewhereThan(it) == true }
            ?.markerInfo(MarkerType.DESTINATION, TextRef.stringRes(R.string.trip_search_destination_title))
            .toOptional()
    }

    /**
     * Always present once the ride is loaded, placed on the origin when there is no pickup.
     */
    override val pickupMarkerInfo: Observable<Pair<LatLng, MarkerInfoData>> = mapRide {
        (value.pickup ?: value.origin).markerInfo(MarkerType.PICKUP, TextRef.stringRes(R.string.ride_pickup_station))
    }

    override val dropoffMarkerInfo: Observable<Pair<LatLng, MarkerInfoData>> = mapRide {
        (value.dropoff ?: value.destination).markerInfo(MarkerType.DROPOFF, TextRef.stringRes(R.string.ride_dropoff_station))
    }

    /**
     * Only the two end points, not the driving track.
     */
    override val pickupToDropOffRoute: Observable<Pair<LatLng, LatLng>> = mapRide {
        (value.pickup ?: value.origin).latLng() to (value.dropoff ?: value.destination).latLng()
    }

    /**
     * Empty when there is no route, no track or no list of points.
     */
    override val drivingTrack: Observable<Optional<List<LatLng>>> = mapRide { value.route?.track.latLngs().toOptional() }

    override val pickupWalkingTrack: Observable<Optional<List<LatLng>>> = mapRide { value.pickup?.walkingTrack.latLngs().toOptional() }

    override val dropoffWalkingTrack: Observable<Optional<List<LatLng>>> = mapRide { value.dropoff?.walkingTrack.latLngs().toOptional() }

    /**
     * Unlike the mapRide values, these are emitted even before the ride is loaded.
     */
    override val userPositions: Observable<LatLng> = knot.state
        .mapNotNull { state -> state.userPosition?.let { LatLng(it.latitude, it.longitude) } }
        .distinctUntilChanged()

    /** The vehicle is shown only while it is doing the ride. */
    override val vehiclePositions: Observable<ApiVehiclePosition> = knot.state
        .mapNotNull { state -> state.vehiclePosition?.takeIf { state.rideStatus is RideStatus.Booked.Current } }
        .distinctUntilChanged()

    override val actionGoogleMapsDirections: Observable<Pair<ApiLocation, ApiLocation>> =
        statusActions.ofType<StatusAction.GoogleMapsDirections>().map { it.from to it.to }

    override val actionNavigateToVehicleDetails: Observable<String> =
        statusActions.ofType<StatusAction.NavigateToVehicleDetails>().map { it.rideId }

    /** Whether the departures are still worth showing is decided when the station opens. */
    override val actionNavigateToStationDetails: Observable<Triple<ApiStation, TextRef, Boolean>> =
        statusActions.ofType<StatusAction.NavigateToStationDetails>().map {
            // Schedules are shown only when the delegate asked for them and they are still visible
            // at the moment the action arrives.
            val showSchedules = it.checkSchedules &&
                isPublicTransportScheduleVisible(it.station.publicTransportScheduleUrl, timeProvider.now(), it.time)
            Triple(it.station, it.title, showSchedules)
        }

    override val actionNavigateToRating: Observable<RatingArgs> = signaler.ofType<Signal.NavigateToRating>().map { it.ratingArgs }

    override val actionShowTipping: Observable<Unit> = showTippingDelegate.actionShowTipping

    /**
     * The signal carries nothing the screen needs, so it becomes Unit.
     */
    override val actionSceneCompleted: Observable<Unit> = signaler.ofType<Signal.CompleteScene>().map { }

    override val actionNavigateBackOrToTripSelection: Observable<Unit> =
        statusActions.ofType<StatusAction.NavigateBackOrToTripSelection>().map { }

    override val actionNavigateToTicket: Observable<TicketData> = signaler.ofType<Signal.NavigateToTicket>().map { it.ticketData }

    override val actionNavigateBack: Observable<Unit> = signaler.ofType<Signal.NavigateBack>().map { }

    override val actionNavigateToEditPassengers: Observable<Signal.NavigateToEditPassengers> = signaler.ofType()

    override val actionFinishActivity: Observable<Unit> = statusActions.ofType<StatusAction.FinishActivity>().map { }

    /**
     * An action without a note gives an empty Optional.
     */
    override val rideCancelled: Observable<Optional<CancellationNote>> =
        statusActions.ofType<StatusAction.RideCancelled>().map { it.note.toOptional() }

    /**
     * Each click only hands the matching delegate's Change to the knot; the delegates decide what
     * follows.
     */
    override fun onBackClicked() = knot.change.accept(NavigateOnBackClickedDelegate.Change.BackClicked)

    override fun onDoneClicked() = knot.change.accept(NavigateOnDoneClickedDelegate.Change.DoneClicked)

    override fun onTicketClicked() = knot.change.accept(NavigateOnTicketClickedDelegate.Change.TicketClicked)

    override fun onEditPassengersClicked() = knot.change.accept(EditPassengersDelegate.Change.EditPassengersClicked)

    override fun onShuttleClicked() = knot.change.accept(ItineraryShuttleDelegate.Change.ShuttleClicked)

    override fun onPickupStationClicked() = knot.change.accept(ItineraryLocationsClickedDelegate.Change.PickupClicked)

    override fun onDropoffStationClicked() = knot.change.accept(ItineraryLocationsClickedDelegate.Change.DropoffClicked)

    override fun onRouteToPickupClicked() = knot.change.accept(ItineraryLocationsClickedDelegate.Change.RouteToPickupClicked)

    override fun onRouteToDestinationClicked() =
        knot.change.accept(ItineraryLocationsClickedDelegate.Change.RouteToDestinationClicked)

    override fun onUserStartedInteractingWithMap() = knot.change.accept(MapFollowMeDelegate.Change.UserStartedInteracting)

    override fun onUserStoppedInteractingWithMap() = knot.change.accept(MapFollowMeDelegate.Change.UserStoppedInteracting)

    /**
     * Every booked status has its own text; a cancelled ride or no status gives the empty text.
     */
    private fun RideStatus?.headerText(): TextRef = when (this) {
        RideStatus.Booked.Future -> TextRef.stringRes(R.string.ride_status_header_future)
        RideStatus.Booked.Current.StartingSoon -> TextRef.stringRes(R.string.ride_status_header_starting_soon)
        RideStatus.Booked.Current.MovingToPickup -> TextRef.stringRes(R.string.ride_status_header_moving_to_pickup)
        RideStatus.Booked.Current.ArrivedAtPickup -> TextRef.stringRes(R.string.ride_status_header_arrived_at_pickup)
        RideStatus.Booked.Current.MovingToDropoff -> TextRef.stringRes(R.string.ride_status_header_moving_to_dropoff)
        RideStatus.Booked.Current.ArrivedAtDropoff -> TextRef.stringRes(R.string.ride_status_header_arrived_at_dropoff)
        is RideStatus.Booked.Finished -> TextRef.stringRes(R.string.ride_status_header_finished)
        is RideStatus.Cancelled, null -> TextRef.EMPTY
    }

    /**
     * Builds one itinerary row. Times are formatted in the ride's time zone, and no walking
     * duration gives an empty walking text.
     */
    private fun Mappable<RideData>.itineraryItem(
        location: ApiLocation,
        displayTimes: DisplayTimes,
        walkingDuration: Long? = null,
        publicTransportOptions: IntArray? = null,
    ) = ItineraryItem(
        // A stop is known by its name (a station's), an address by its street.
        location = location.locationName ?: addressFormatter.format(location),
        time = when (displayTimes) {
            is DisplayTimes.Single -> timeFormatter.format(displayTimes.time, value.timezone, TimeFormatter.Style.TIME)
            is DisplayTimes.Range -> timeRangeFormatter.format(displayTimes.range, value.timezone)
            // A missing or faulty time shows no text rather than a wrong one.
            DisplayTimes.MissingOrFaulty -> ""
        },
        walkingText = walkingDuration?.let {
            // Seconds are cut down to whole minutes, so 150 s gives 2 and 59 s gives 0; the count
            // picks the plural form and is also filled into it.
            val minutes = Duration.ofSeconds(it).toMinutes().toInt()
            resources.getQuantityString(R.plurals.ride_walking_time, minutes, minutes)
        } ?: "",
        publicTransportOptions = publicTransportOptions,
    )

    /**
     * The caller gives the title; the subtitle is the formatted address.
     */
    private fun ApiLocation.markerInfo(type: MarkerType, title: TextRef): Pair<LatLng, MarkerInfoData> =
        latLng() to MarkerInfoData(type, title, TextRef.string(addressFormatter.format(this)))

    /**
     * Exact comparison: any difference in latitude or longitude, however small, counts as
     * elsewhere.
     */
    private fun ApiLocation.isElsewhereThan(other: ApiLocation) = lat != other.lat || lng != other.lng

    private fun ApiLocation.latLng() = LatLng(lat, lng)

    /**
     * Null when there is no track or it has no points, which the callers turn into an empty
     * Optional.
     */
    private fun ApiTrack?.latLngs(): List<LatLng>? = this?.points?.map { LatLng(it.lat, it.lng) }
}
