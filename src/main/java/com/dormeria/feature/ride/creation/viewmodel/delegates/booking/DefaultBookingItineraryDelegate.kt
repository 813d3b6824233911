/*
 * Turns the ride-creation knot state into the booking step's itinerary rows (origin, pickup,
 * dropoff, destination and a date-and-passengers header) and turns itinerary clicks into
 * navigation events. Each click pushes an ItineraryChange into knot.change. The reducers added in
 * registerPrime read the Booking step and attach an ItinerarySignal, which may be null, as the
 * action. The actions watcher forwards each signal to signalSubject, and the two action
 * observables split it by signal type. Clicks only lead to navigation once registerPrime has been
 * called on the knot; the row observables only read state.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import android.content.res.Resources
import com.dormeria.api.models.ApiLocation
import com.dormeria.domain.ride.models.DisplayTimes
import com.dormeria.domain.ride.models.displayTimesObject
import com.dormeria.domain.ride.models.toIcons
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.RideData
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.widgets.itinerary.ItineraryItem
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.address.AddressFormatter
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.ui.formatters.time.TimeRangeFormatter
import com.dormeria.utils.datetime.TimeProvider
import com.dormeria.utils.extensions.mapNotNull
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.Effect
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.time.Duration
import javax.inject.Inject
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * Row observables are built once per instance from knot.state, while navigation flows through
 * signalSubject.
 */
@RideCreationScope
internal class DefaultBookingItineraryDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
    private val timeProvider: TimeProvider,
    private val resources: Resources,
    private val timeFormatter: TimeFormatter,
    private val timeRangeFormatter: TimeRangeFormatter,
    private val addressFormatter: AddressFormatter,
) : BookingItineraryDelegate, PrimeRegistrar<State> {

    /**
     * The click handlers only emit a change and never read state; the matching reducer in
     * registerPrime decides whether a signal results.
     */
    override fun onRouteToPickupClicked() = knot.change.accept(ItineraryChange.RouteToPickupClicked)

    override fun onRouteToDestinationClicked() = knot.change.accept(ItineraryChange.RouteToDestinationClicked)

    override fun onPickupStationClicked() = knot.change.accept(ItineraryChange.PickupStationClicked)

    override fun onDropoffStationClicked() = knot.change.accept(ItineraryChange.DropoffStationClicked)

    /**
     * A PublishSubject does not replay, so a subscriber attached after a signal was emitted never
     * sees it. It is fed only by the actions watcher in registerPrime.
     */
    private val signalSubject = PublishSubject.create<ItinerarySignal>()

    /**
     * The origin row is Absent outside the Booking step and when useOriginInsteadOfPickup is set.
     * In that case PickupStationClicked also resolves to the origin. Its walking text uses the
     * pickup's walking duration, and a missing pickup counts as zero minutes.
     */
    override val origin: Observable<Optional<ItineraryItem>> =
        knot.state.mapDistinctWhenReady { state ->
            val rideData = (state.step as? Step.Booking)?.info?.rideData ?: return@mapDistinctWhenReady Absent

            val hasStartPassengerDropoff = rideData.useOriginInsteadOfPickup

            if (hasStartPassengerDropoff) return@mapDistinctWhenReady Absent

            ItineraryItem(
                location = addressFormatter.format(rideData.origin),
                time = formatTime(state.step, rideData.origin.displayTimesObject),
                walkingText = formatWalkingDuration(rideData.pickup?.walkingDuration),
            ).toOptional()
        }

    /**
     * The pickup row has no walking text. The Optional is unwrapped through mapNotNull on
     * it.value, so this stream has a non-optional type.
     */
    override val pickup: Observable<ItineraryItem> =
        knot.state.mapDistinctWhenReady { state ->
            val rideData = (state.step as? Step.Booking)?.info?.rideData ?: return@mapDistinctWhenReady Absent

            rideData.pickup?.let { pickup ->
                ItineraryItem(
                    location = addressFormatter.format(pickup),
                    time = formatTime(state.step, pickup.displayTimesObject),
                )
            }.toOptional()
        }.mapNotNull(mapper = { it.value })

    /**
     * The dropoff slot is filled either by the dropoff itself or by the destination, depending on
     * useDestinationInsteadOfDropoff.
     */
    override val dropoff: Observable<ItineraryItem> =
        knot.state.mapDistinctWhenReady { state ->
            val rideData = (state.step as? Step.Booking)?.info?.rideData ?: return@mapDistinctWhenReady Absent

            // When this is set, the destination row below is Absent, so the destination appears
            // only once, in the dropoff slot.
            if (rideData.useDestinationInsteadOfDropoff) {
                createDestinationItineraryItem(state, rideData)
            } else {
                // This can return null when rideData.dropoff is null, which gives an Absent
                // Optional.
                createDropoffItineraryItem(state)
            }.toOptional()
        }.mapNotNull(mapper = { it.value })

    override val destination: Observable<Optional<ItineraryItem>> =
        knot.state.mapDistinctWhenReady { state ->
            val rideData = (state.step as? Step.Booking)?.info?.rideData ?: return@mapDistinctWhenReady Absent
            // The walking text of the destination row comes from the dropoff's walking duration,
            // not from the destination.
            val hasDestinationInsteadOfDropoff = rideData.useDestinationInsteadOfDropoff
            val dropoff = rideData.dropoff

            if (hasDestinationInsteadOfDropoff) return@mapDistinctWhenReady Absent

            ItineraryItem(
                location = addressFormatter.format(rideData.destination),
                time = formatTime(state.step, rideData.destination.displayTimesObject),
                walkingText = formatWalkingDuration(dropoff?.walkingDuration),
            ).toOptional()
        }

    /**
     * The header is built from the first display time of the origin and the passenger count. Any
     * missing input falls back to TextRef.EMPTY through the final map, instead of producing no
     * emission.
     */
    override val bookingDateAndPassengers: Observable<TextRef> =
        knot.state.mapDistinctWhenReady { state ->
            val rideData = (state.step as? Step.Booking)?.info?.rideData ?: return@mapDistinctWhenReady Absent
            // getOrNull(0) turns a null or empty display-time list into Absent instead of
            // throwing.
            val startTime = rideData.origin.displayTimes?.getOrNull(0) ?: return@mapDistinctWhenReady Absent
            // The DAY style formats the start time in the ride's own timezone, not the device
            // zone.
            val date = timeFormatter.format(startTime, rideData.timezone, TimeFormatter.Style.DAY).let {
                TextRef.string(it.toString())
            }
            // The size is used both to pick the plural form and as its format argument. For
            // example, 3 passengers selects the quantity-3 form, filled with 3.
            val numberOfPassengers = rideData.passengers.size
            val passengers = TextRef.pluralsRes(
                id = R.plurals.ride_options_number_of_passengers,
                quantity = numberOfPassengers,
                numberOfPassengers,
            )
            // The template joins the date text and the passenger text with a dash between them.
            TextRef.string("%s — %s", date, passengers).toOptional()
        }.map { it.value ?: TextRef.EMPTY }

    /**
     * All four reducers share one guard. If the state is not Ready or the step is not Booking, the
     * state is returned unchanged with a null action.
     */
    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime {
            changes {
                reduce(ItineraryChange.RouteToPickupClicked::class) {
                    val step = (this as? State.Ready)?.step

                    if (this !is State.Ready || step !is Step.Booking) {
                        return@reduce Effect.WithAction(this, null)
                    }

                    // The signal stays null when info, rideData or pickup is missing, so no
                    // directions are requested.
                    val signal = step.info
                        ?.rideData
                        ?.let { rideData ->
                            rideData.pickup?.let { pickup -> rideData.origin to pickup }
                        }
                        ?.let { (origin, pickup) -> ItinerarySignal.NavigateToGoogleMapsDirectionsSignal(origin to pickup) }

                    this + signal
                }
                reduce(ItineraryChange.RouteToDestinationClicked::class) {
                    val step = (this as? State.Ready)?.step

                    if (this !is State.Ready || step !is Step.Booking) {
                        return@reduce Effect.WithAction(this, null)
                    }

                    val signal = step.info
                        ?.rideData
                        ?.let { rideData ->
                            rideData.dropoff?.let { dropoff -> dropoff to rideData.destination }
                        }
                        ?.let { (origin, destination) -> ItinerarySignal.NavigateToGoogleMapsDirectionsSignal(origin to destination) }

                    this + signal
                }
                reduce(ItineraryChange.PickupStationClicked::class) {
                    val step = (this as? State.Ready)?.step

                    if (this !is State.Ready || step !is Step.Booking) {
                        return@reduce Effect.WithAction(this, null)
                    }

                    // The comparison with true treats a missing info or rideData as false.
                    val useOriginInsteadOfPickup = step.info?.rideData?.useOriginInsteadOfPickup == true
                    val pickup = if (useOriginInsteadOfPickup) {
                        step.info?.rideData?.origin
                    } else {
                        step.info?.rideData?.pickup
                    } ?: error("Required value was null.")

                    // A location without a station produces a null signal, so the click does
                    // nothing.
                    val signal = pickup.station
                        ?.let { station ->
                            ItinerarySignal.NavigateToStationDetailsSignal(
                                station = station,
                                title = TextRef.stringRes(R.string.ride_pickup_station),
                                time = pickup.time,
                                checkSchedulers = false,
                                rideId = step.rideId,
                            )
                        }

                    this + signal
                }
                reduce(ItineraryChange.DropoffStationClicked::class) {
                    val step = (this as? State.Ready)?.step

                    if (this !is State.Ready || step !is Step.Booking) {
                        return@reduce Effect.WithAction(this, null)
                    }

                    val useDestinationInsteadOfDropoff = step.info?.rideData?.useDestinationInsteadOfDropoff == true
                    val dropoff = if (useDestinationInsteadOfDropoff) {
                        step.info?.rideData?.destination
                    } else {
                        step.info?.rideData?.dropoff
                    } ?: error("Required value was null.")

                    val signal = dropoff.station
                        ?.let { station ->
                            ItinerarySignal.NavigateToStationDetailsSignal(
                                station = station,
                                title = TextRef.stringRes(R.string.ride_dropoff_station),
                                time = dropoff.time,
                                checkSchedulers = true,
                                rideId = step.rideId,
                            )
                        }

                    this + signal
                }
            }

            // Emitted itinerary signals are forwarded to the signal subject.
            actions {
                // Every ItinerarySignal action is pushed to signalSubject, whatever its subtype.
                watch<ItinerarySignal> { signal -> signalSubject.onNext(signal) }
            }
        }
    }

    /**
     * Single times are formatted as a clock time and ranges through the range formatter, both in
     * the ride's timezone. Any other DisplayTimes variant, or a step that is not Booking, yields
     * an empty string.
     */
    private fun formatTime(step: Step?, displayTimes: DisplayTimes): CharSequence = (step as? Step.Booking)?.info
        ?.rideData
        ?.let { rideData ->
            when (displayTimes) {
                is DisplayTimes.Single -> timeFormatter.format(
                    time = displayTimes.time,
                    zoneId = rideData.timezone,
                    style = TimeFormatter.Style.TIME,
                )
                is DisplayTimes.Range -> timeRangeFormatter.format(
                    timeFrame = displayTimes.range,
                    zoneId = rideData.timezone,
                )
                else -> ""
            }
        } ?: ""

    /**
     * The duration is in seconds and is truncated to whole minutes. For example, 150 s gives 2
     * minutes and 59 s gives 0.
     */
    private fun formatWalkingDuration(walkingDuration: Long?): CharSequence {
        val minutes = Duration.ofSeconds(walkingDuration ?: 0).toMinutes().toInt()
        // A null duration still produces a plural string, using quantity 0.
        return resources.getQuantityString(R.plurals.ride_walking_time, minutes, minutes)
    }

    private fun createDropoffItineraryItem(state: State.Ready): ItineraryItem? {
        // Returns null without a dropoff, which the dropoff observable turns into Absent.
        val dropoff = (state.step as? Step.Booking)?.info?.rideData?.dropoff ?: return null

        // Transport icons are shown only when isPublicTransportScheduleVisible accepts the
        // station's schedule URL for the current time and the dropoff time. Otherwise the field is
        // null.
        val associatedStationForPublicTransportIcons = dropoff.station
            ?.takeIf { station ->
                isPublicTransportScheduleVisible(
                    station.publicTransportScheduleUrl,
                    currentTime = timeProvider.now(),
                    rideDate = dropoff.time,
                )
            }
            ?.publicTransportTypes
            ?.toIcons()

        return ItineraryItem(
            location = addressFormatter.format(dropoff),
            time = formatTime(state.step, dropoff.displayTimesObject),
            publicTransportOptions = associatedStationForPublicTransportIcons,
        )
    }

    /**
     * The destination address is paired with the dropoff's times when they are usable. It falls
     * back to the destination's own times only when the dropoff's are MissingOrFaulty.
     */
    private fun createDestinationItineraryItem(state: State.Ready, rideData: RideData): ItineraryItem {
        val displayTimes = when (rideData.dropoff.displayTimesObject) {
            is DisplayTimes.MissingOrFaulty -> rideData.destination.displayTimesObject
            else -> rideData.dropoff.displayTimesObject
        }
        return ItineraryItem(
            location = addressFormatter.format(rideData.destination),
            time = formatTime(state.step, displayTimes),
        )
    }

    /**
     * This getter builds a new mapped stream on each access. Because showPTSchedules calls
     * timeProvider.now() when a signal arrives, the same signal can map differently at different
     * times.
     */
    override val actionNavigateToStationDetails: Observable<NavigateToStationDetailsData>
        get() = signalSubject.mapNotNull { signal ->
            return@mapNotNull if (signal is ItinerarySignal.NavigateToStationDetailsSignal) {
                NavigateToStationDetailsData(
                    station = signal.station,
                    title = signal.title,
                    showPTSchedules = signal.checkSchedulers &&
                        isPublicTransportScheduleVisible(
                            signal.station.publicTransportScheduleUrl,
                            currentTime = timeProvider.now(),
                            rideDate = signal.time,
                        ),
                    rideId = signal.rideId,
                )
            } else {
                // Directions signals return null here, so this stream carries only station-detail
                // navigation.
                null
            }
        }

    /**
     * Only directions signals pass, and their location pair is forwarded unchanged, in the order
     * the reducer built it.
     */
    override val actionGoogleMapsDirections: Observable<Pair<ApiLocation, ApiLocation>> = signalSubject
        .ofType(ItinerarySignal.NavigateToGoogleMapsDirectionsSignal::class.java)
        .map { signal -> signal.value }
}
