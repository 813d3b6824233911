/*
 * Turns each Ready state whose step needs verification into one check, and feeds the outcome back
 * as a change. The source dedupes candidates by product and by equalsForVerification. switchMap
 * drops a running check once a new candidate arrives, or a state that needs no check. verify()
 * runs the local time and service area checks before the backend inquiry, so a local failure sends
 * no request. Both reducers act only while the current step still matches the step the check
 * started from.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.AreaContainsPointAction
import com.dormeria.feature.ride.creation.actions.CreateBookingOptionsAction
import com.dormeria.feature.ride.creation.actions.InquireRideAction
import com.dormeria.feature.ride.creation.actions.ValidateBookingTimeAction
import com.dormeria.feature.ride.creation.domain.BookingOptions
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.domain.MapViewport
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.mapViewportFrom
import com.dormeria.feature.ride.creation.utils.toLocation
import com.dormeria.feature.ride.creation.utils.unconfirmCurrent
import com.dormeria.feature.ride.creation.utils.unconfirmed
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.getBookingConstraints
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import se.gustavkarlsson.koptional.toOptional

/**
 * Checks every confirmed time and place with the backend before ride creation moves on. A check
 * that fails unconfirms the step and tells the user why.
 */
@RideCreationScope
internal class DefaultVerificationDelegate @Inject constructor(
    private val inquireRideAction: InquireRideAction,
    private val areaContainsPointAction: AreaContainsPointAction,
    private val validateBookingTimeAction: ValidateBookingTimeAction,
    private val createBookingOptionsAction: CreateBookingOptionsAction,
    private val snackbarEventQueue: EventQueue<TextRef>,
    private val computationScheduler: Scheduler,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Unit> {
            events {
                source {
                    // A step that needs no verification maps to an empty value, and switchMap
                    // turns that into an empty stream, so a check still running is cancelled and
                    // emits nothing.
                    knot.state.ofType<State.Ready>()
                        .map { state -> state.takeIf { it.step.getNeedsVerification() }.toOptional() }
                        .distinctUntilChanged { old, new ->
                            val oldState = old.value
                            val newState = new.value
                            // Two empty values count as equal, while an empty and a present value
                            // never do, so every switch between needing and not needing a check
                            // gets through.
                            if (oldState == null || newState == null) {
                                oldState == newState
                            } else {
                                // With both values present, a new check starts only when the
                                // product changes or the step differs in what
                                // equalsForVerification compares; other state changes keep the
                                // running check.
                                oldState.product == newState.product && oldState.step.equalsForVerification(newState.step)
                            }
                        }
                        .switchMap { state ->
                            state.value?.let { ready ->
                                // Each check lasts a moment at least, so its progress can be seen.
                                verify(ready)
                                    .zipWith(Maybe.timer(VERIFICATION_MIN_DURATION_MILLIS, TimeUnit.MILLISECONDS, computationScheduler)) { change, _ -> change }
                                    .toObservable()
                            } ?: Observable.empty()
                        }
                }
            }
            changes {
                // A check can outlive the step it was made for. If the user changed that step in
                // the meantime, equalsForVerification fails and the result is dropped. A Starting
                // state also ignores it.
                reduce<Change.Verified> { change ->
                    if (this is State.Ready && step.equalsForVerification(change.step)) copy(step = change.nextStep).only else only
                }
                reduce<Change.Failed> { change ->
                    if (this is State.Ready && step.equalsForVerification(change.step)) {
                        // The message is queued only when the failure still applies, so a stale
                        // failure shows nothing.
                        snackbarEventQueue.accept(change.message)
                        copy(step = step.unconfirmCurrent()).only
                    } else {
                        only
                    }
                }
            }
        }
    }

    private fun verify(state: State.Ready): Maybe<Change> {
        val step = state.step
        // A step with no inquiry request gives no change. An empty Maybe also empties the zip with
        // the minimum-duration timer, so the reducers see nothing and the step stays as it is.
        val request = step.toInquiryRequest() ?: return Maybe.empty()

        (validateBookingTimeAction(request.bookingTime, state.product) as? ValidateBookingTimeAction.Result.Error)?.let { error ->
            return Maybe.just(Change.Failed(step, error.toMessage()))
        }
        // Only the origin and destination steps carry a picked place and an area to test; other
        // steps get nulls and skip the area check.
        val (location, area) = when (step) {
            is Step.Origin -> step.origin.value to step.area
            is Step.Destination -> step.destination.value to step.area
            else -> null to null
        }
        // When either the place or the area is unknown, the area test is skipped and the backend
        // inquiry decides.
        if (location != null && area != null && !areaContainsPointAction(area, location.point)) {
            return Maybe.just(Change.Failed(step, TextRef.stringRes(R.string.ride_address_outside_of_service_area_bubble_text)))
        }

        // Every inquiry result becomes a change. A valid result builds the next step. An invalid
        // one shows the backend's assistance text or a generic not-available message. An unknown
        // error shows its own message or a generic error.
        return inquireRideAction(state.product, request)
            .flatMap { result ->
                when (result) {
                    is InquireRideAction.Result.Valid -> nextStep(state, request.bookingTime, result).map<Change> { Change.Verified(step, it) }
                    is InquireRideAction.Result.Invalid -> Single.just(
                        Change.Failed(
                            step,
                            result.assistance?.text?.let { TextRef.string(it) }
                                ?: TextRef.stringRes(R.string.ride_creation_not_available),
                        ),
                    )
                    is InquireRideAction.Result.UnknownError ->
                        Single.just(Change.Failed(step, result.message ?: TextRef.stringRes(R.string.common_error_generic)))
                    InquireRideAction.Result.ConnectivityError ->
                        Single.just(Change.Failed(step, TextRef.stringRes(R.string.common_no_connection)))
                }
            }
            .toMaybe()
    }

    /**
     * Time and prebooking time both lead to the origin step, which takes the booking time from the
     * inquiry request rather than from the step. Origin leads to destination and destination leads
     * to options. The options, offers and booking steps come back unchanged, so a Verified change
     * leaves them as they are.
     */
    private fun nextStep(state: State.Ready, bookingTime: BookingTime, result: InquireRideAction.Result.Valid): Single<Step> =
        when (val step = state.step) {
            is Step.Time -> Single.just(
                toOrigin(state, bookingTime, step.origin, step.destination, step.options, step.mapViewport, step.fallbackLocationViewport, result),
            )
            is Step.PrebookingTime -> Single.just(
                toOrigin(state, bookingTime, step.origin, step.destination, step.options, step.mapViewport, step.fallbackLocationViewport, result),
            )
            is Step.Origin -> {
                val origin = step.origin.value as Location.Address
                // The origin step's area becomes originArea, and the inquiry's area becomes the
                // destination's area, so each place keeps the area it was tested against.
                Single.just(
                    Step.Destination(
                        bookingTime = step.bookingTime,
                        origin = origin,
                        // The pin for the destination starts where the origin is.
                        destination = step.destination ?: origin.point.toLocation().unconfirmed(),
                        options = step.options,
                        zoom = step.zoom,
                        originArea = step.area,
                        area = result.area,
                    ),
                )
            }
            is Step.Destination -> {
                val destination = step.destination.value as Location.Address
                // Constraints from the inquiry win; without them, they come from the product's
                // ride options with no vehicle chosen.
                val constraints = result.constraints ?: state.product.rideOptions.getBookingConstraints(vehicle = null)
                // Options already on the step are kept, and createBookingOptionsAction builds them
                // from the constraints only when there are none. The viewport frames origin and
                // destination at the step's zoom.
                rxSingle { step.options ?: createBookingOptionsAction(constraints) }.map { options ->
                    Step.Options(
                        bookingTime = step.bookingTime,
                        origin = step.origin,
                        destination = destination,
                        options = options,
                        constraints = constraints,
                        originArea = step.originArea,
                        destinationArea = step.area,
                        locationZoom = step.zoom,
                        creatingRide = false,
                        mapViewport = mapViewportFrom(step.origin.point, destination.point, step.zoom),
                    )
                }
            }
            is Step.Options, is Step.Offers, is Step.Booking -> Single.just(step)
        }

    /**
     * Without a chosen origin the pin starts at the user's position, else in the middle of the map.
     */
    @Suppress("LongParameterList")
    private fun toOrigin(
        state: State.Ready,
        bookingTime: BookingTime,
        origin: Setting<Location>?,
        destination: Setting<Location>?,
        options: BookingOptions?,
        mapViewport: MapViewport,
        fallbackLocationViewport: MapViewport.CenterOnPoint,
        result: InquireRideAction.Result.Valid,
    ) = Step.Origin(
        bookingTime = bookingTime,
        origin = origin ?: (state.userLocationData.point ?: mapViewport.center).toLocation().unconfirmed(),
        destination = destination,
        options = options,
        zoom = (mapViewport as? MapViewport.CenterOnPoint)?.zoom ?: fallbackLocationViewport.zoom,
        area = result.area,
    )

    /**
     * Each time error has its own warning. The when is used as a value, so it has to cover every
     * error case.
     */
    private fun ValidateBookingTimeAction.Result.Error.toMessage(): TextRef = TextRef.stringRes(
        when (this) {
            ValidateBookingTimeAction.Result.Error.InPast -> R.string.time_in_past_warning
            ValidateBookingTimeAction.Result.Error.TooEarly -> R.string.time_too_early_warning
            ValidateBookingTimeAction.Result.Error.TooLate -> R.string.time_in_future_warning
            ValidateBookingTimeAction.Result.Error.AdHocNotPossible -> R.string.ride_creation_adhoc_not_possible
            ValidateBookingTimeAction.Result.Error.PrebookingNotPossible -> R.string.ride_creation_prebooking_not_possible
        },
    )

    /**
     * Both changes carry the step the check started from, and the reducers compare that step with
     * the current one before applying them.
     */
    private sealed class Change {
        data class Verified(val step: Step, val nextStep: Step) : Change()
        data class Failed(val step: Step, val message: TextRef) : Change()
    }
}
