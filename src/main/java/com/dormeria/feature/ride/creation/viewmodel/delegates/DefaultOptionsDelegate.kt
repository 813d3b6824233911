/*
 * Drives the options step of ride creation: it turns the knot's state into text and flags for the
 * screen, and it turns the screen's callbacks into state changes. The on-callbacks push Change
 * values into the knot, and the reducers registered in registerPrime turn them into new states,
 * plus a CreateRide action when a ride is requested. That action runs createRideAction and maps
 * its result back into a Success, Error or OutstandingPaymentsError change, which moves on to the
 * next step or re-enables the form. The requests to edit passengers, snackbar messages and
 * navigation leave as side effects inside those reducers.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.api.models.ApiBookingOptions
import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.CreateRideAction
import com.dormeria.feature.ride.creation.actions.FormatBookingTimeAction
import com.dormeria.feature.ride.creation.actions.SaveDefaultPassengerAction
import com.dormeria.feature.ride.creation.domain.BookingOptions
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.domain.OptionsData
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.bookingTime
import com.dormeria.feature.ride.creation.utils.unconfirmAll
import com.dormeria.feature.ride.creation.utils.unconfirmDestination
import com.dormeria.feature.ride.creation.utils.unconfirmLocations
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import com.dormeria.utils.extensions.mapNotNull

import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.Effect

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable

import javax.inject.Inject

@RideCreationScope
internal class DefaultOptionsDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
    private val createRideAction: CreateRideAction,
    private val saveDefaultPassengerAction: SaveDefaultPassengerAction,
    private val formatBookingTimeAction: FormatBookingTimeAction,
    private val navigationEvents: EventQueue<Destination>,
    private val snackbarEventQueue: EventQueue<TextRef>,
) : OptionsDelegate, PrimeRegistrar<State> {
    /**
     * Drops Starting states, so none of the derived streams emit until the knot reaches Ready.
     */
    private val readyState: Observable<State.Ready> = knot.state
        .ofType()
    private val optionsStep: Observable<Step.Options> = readyState
        .map { state -> state.step }
        .ofType()
    /**
     * A non-Address origin yields an empty string; distinctUntilChanged stops re-emission when
     * other parts of the state change but the text stays the same.
     */
    override val originText: Observable<String> = optionsStep
        .map { (_, origin, _, _, _, originArea) ->
            when (origin) {
                is Location.Address -> origin.address
                else -> null
            } ?: ""
        }
        .distinctUntilChanged()
    /**
     * Same rule as originText, applied to the destination.
     */
    override val destinationText: Observable<String> = optionsStep
        .map { (_, _, destination, _, _, _, destinationArea) ->
            when (destination) {
                is Location.Address -> destination.address
                else -> null
            } ?: ""
        }
        .distinctUntilChanged()
    /**
     * Reads the booking time from any Ready step, not only the options step. When the time is null
     * nothing is emitted, so the screen keeps the last text. The time is formatted in the
     * product's timezone.
     */
    override val timeText: Observable<TextRef> = readyState
        .mapNotNull {
            val time = it.step.bookingTime ?: return@mapNotNull null
            formatBookingTimeAction(time, it.product.timezone)
        }
        .distinctUntilChanged()
    override val passengersText: Observable<TextRef> = optionsStep
        .map { it.options.passengers }
        .map { passengers ->
            val ageCategories = passengers.map(Passenger::type)
            // The count is passed twice: once to pick the plural form and once as a format
            // argument, followed by the age-category summary. For example, three passengers give
            // count 3 for both.
            TextRef.pluralsRes(
                R.plurals.passengers_count,
                ageCategories.size,
                ageCategories.size,
                ageCategories.toPassengerText(),
            )
        }
        .distinctUntilChanged()
    /**
     * True only for two or more passengers; an empty list or a single passenger gives false.
     */
    override val showMultiplePassengersIcon: Observable<Boolean> = optionsStep
        .map { it.options.passengers }
        .map { it.size > 1 }
        .distinctUntilChanged()
    /**
     * Any non-null extra space counts as checked; ToggleExtraSpace sets it to STORAGE_SPACE or
     * null.
     */
    override val extraSpaceChecked: Observable<Boolean> = optionsStep
        .map { it.options.extraSpace != null }
        .distinctUntilChanged()
    /**
     * A PublishSubject does not replay, so only observers already subscribed when
     * GoToEditPassengers is reduced get the arguments.
     */
    private val editPassengersSubject = PublishSubject.create<EditPassengersArguments>()
    override val actionEditPassengers: Observable<EditPassengersArguments> = editPassengersSubject
    /**
     * Blocks the calling thread until the knot state emits once, then reads that snapshot directly
     * instead of subscribing.
     */
    override fun getExtraSpaceVisible(): Boolean {
        val state = knot.state.blockingFirst() as? State.Ready
        // Gives false unless the state is Ready, the step is Options and maxStorageSpaces is
        // non-null and positive. For example, 0 gives false and 2 gives true.
        return (state?.step as? Step.Options)?.constraints?.maxStorageSpaces?.let { it > 0 } ?: false
    }

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            changes {
                // Each navigation change unconfirms part of the step and returns the new state
                // with no action; a Starting state is reported through unexpected.
                reduce<Change.GoToTime> { change ->
                    when (this) {
                        is State.Starting -> unexpected(change)
                        is State.Ready -> {
                            val steps = step.unconfirmAll()
                            copy(step = steps).only
                        }
                    }
                }
                reduce<Change.GoToOrigin> { change ->
                    when (this) {
                        is State.Starting -> unexpected(change)
                        is State.Ready -> {
                            val steps = step.unconfirmLocations()
                            copy(step = steps).only
                        }
                    }
                }
                reduce<Change.GoToDestination> { change ->
                    when (this) {
                        is State.Starting -> unexpected(change)
                        is State.Ready -> {
                            val steps = step.unconfirmDestination()
                            copy(step = steps).only
                        }
                    }
                }
                // Leaves the state unchanged and only publishes the current passengers and
                // constraints to actionEditPassengers. The edited list returns through
                // onPassengersUpdated as UpdatePassengers.
                reduce<Change.GoToEditPassengers> { change ->
                    requireOptionsStep(change) { step ->
                        editPassengersSubject.onNext(
                            EditPassengersArguments(
                                passengers = step.options.passengers,
                                constraints = step.constraints,
                            )
                        )
                        only
                    }
                }
                reduce<Change.ToggleExtraSpace> { change ->
                    requireOptionsStep(change) { step ->
                        copy(
                            step = step.copy(options = step.options.copy(extraSpace = if (change.enabled) ApiBookingOptions.ExtraPlace.STORAGE_SPACE else null))
                        ).only
                    }
                }
                reduce<Change.UpdatePassengers> { change ->
                    requireOptionsStep(change) { step ->
                        copy(
                            step = step.copy(
                                options = step.options.copy(passengers = change.passengers)
                            )
                        ).only
                    }
                }
                // Sets creatingRide right away. The action is added only when the step was not
                // already creating, so a second confirm tap during a request changes nothing and
                // sends no duplicate request.
                reduce<Change.CreateRide> { change ->
                    requireOptionsStep(change) { step ->
                        copy(step = step.copy(creatingRide = true)) +
                            step.takeUnless(Step.Options::creatingRide)?.let {
                                // The action carries a snapshot of the step's data, so later edits
                                // to the state do not affect the request in flight.
                                Action.CreateRide(
                                    productId = product.id,
                                    bookingTime = step.bookingTime,
                                    origin = step.origin,
                                    destination = step.destination,
                                    options = step.options,
                                )
                            }
                    }
                }
                // Success is handled even if the step has changed in the meantime. The default
                // passenger is saved in every case, but the step advances only when it is still
                // Options.
                reduce<Change.CreateRide.Success> { change ->
                    when (this) {
                        is State.Starting -> unexpected(change)
                        is State.Ready -> {
                            // first() throws on an empty list; the passengers come from the
                            // options sent with the request.
                            val passenger = change.passengers.first()
                            val currentStep = step
                            saveDefaultPassengerAction(passenger, (currentStep as? Step.Options)?.constraints)
                            if (currentStep is Step.Options) {
                                copy(step = currentStep.findNextStep(product, change.rideId)).only
                            } else {
                                only
                            }
                        }
                    }
                }
                // A null message, which comes from the NoMessage result, shows no snackbar.
                // Clearing creatingRide lets the user confirm again.
                reduce<Change.CreateRide.Error> { change ->
                    when (this) {
                        is State.Starting -> unexpected(change)
                        is State.Ready -> {
                            change.message?.let(snackbarEventQueue::accept)
                            val currentStep = step
                            if (currentStep is Step.Options) {
                                copy(step = currentStep.copy(creatingRide = false)).only
                            } else {
                                only
                            }
                        }
                    }
                }
                // Sends the user to the failed-payment primer instead of showing a snackbar, and
                // clears creatingRide as the error path does.
                reduce<Change.CreateRide.OutstandingPaymentsError> { change ->
                    when (this) {
                        is State.Starting -> unexpected(change)
                        is State.Ready -> {
                            navigationEvents.accept(Destination.Generic.FailedPaymentPrimer)
                            val currentStep = step
                            if (currentStep is Step.Options) {
                                copy(step = currentStep.copy(creatingRide = false)).only
                            } else {
                                only
                            }
                        }
                    }
                }
            }

            actions {
                perform<Action.CreateRide> {
                    // Converts the action stream to a Flow so the suspending createRideAction can
                    // be called, then back to an Observable of changes. Each result type maps to
                    // exactly one change.
                    asFlow()
                        .map { (productId, bookingTime, origin, destination, options) ->
                            createRideAction(
                                productId,
                                bookingTime,
                                origin,
                                destination,
                                options,
                            ).let { result ->
                                when (result) {
                                    is CreateRideAction.Result.Success -> Change.CreateRide.Success(result.rideId, options.passengers)
                                    is CreateRideAction.Result.Error.Default -> Change.CreateRide.Error(result.error ?: TextRef.stringRes(R.string.common_error_generic))
                                    CreateRideAction.Result.Error.NoMessage -> Change.CreateRide.Error(null)
                                    CreateRideAction.Result.Error.OutstandingPayments -> Change.CreateRide.OutstandingPaymentsError
                                    is CreateRideAction.Result.Error.Connectivity -> Change.CreateRide.Error(TextRef.stringRes(R.string.common_no_connection))
                                }
                            }
                        }
                        .asObservable()
                }
            }
        }
    }

    /**
     * Chooses Offers when the product supports multiple booking solutions and Booking otherwise.
     * Both receive the same OptionsData copied from this step, the map viewport and the new ride
     * id. The positional nulls leave the other step fields unset.
     */
    private fun Step.Options.findNextStep(
        product: ApiProduct,
        rideId: String,
    ): Step = when {
        // In the else branch supportsMultipleBookingSolutions can only be false, so Booking always
        // receives false.
        product.supportsMultipleBookingSolutions -> Step.Offers(
            optionsData = OptionsData(
                bookingTime = bookingTime,
                origin = origin,
                destination = destination,
                options = options,
                constraints = constraints,
                originArea = originArea,
                destinationArea = destinationArea,
                locationZoom = locationZoom,
            ),
            mapViewport = mapViewport,
            rideId = rideId,
            null,
        )

        else -> Step.Booking(
            optionsData = OptionsData(
                bookingTime = bookingTime,
                origin = origin,
                destination = destination,
                options = options,
                constraints = constraints,
                originArea = originArea,
                destinationArea = destinationArea,
                locationZoom = locationZoom,
            ),
            mapViewport = mapViewport,
            rideId = rideId,
            null,
            null,
            supportsMultipleBookingSolutions = product.supportsMultipleBookingSolutions,
        )
    }

    // Runs the block only while the options step is shown; any other state is an error.
    private fun State.requireOptionsStep(
        change: Change,
        block: State.Ready.(Step.Options) -> Effect<State, Action>,
    ): Effect<State, Action> = when (this) {
        is State.Starting -> error("Unexpected $change in $this")
        is State.Ready -> {
            // A Ready state whose step is not Options is also an error, so these changes are only
            // valid while the options screen is active.
            val step = step as? Step.Options ?: error("Unexpected $change in $this")
            block(step)
        }
    }

    /**
     * Each callback only queues a change; the matching reducer in registerPrime does the work on
     * the knot's own pipeline.
     */
    override fun onTimeClicked() = knot.change.accept(Change.GoToTime)
    override fun onPassengersClicked() = knot.change.accept(Change.GoToEditPassengers)
    override fun onOriginClicked() = knot.change.accept(Change.GoToOrigin)
    override fun onDestinationClicked() = knot.change.accept(Change.GoToDestination)
    override fun onExtraSpaceChanged(enabled: Boolean) = knot.change.accept(Change.ToggleExtraSpace(enabled))
    override fun onConfirmClicked() = knot.change.accept(Change.CreateRide)
    override fun onPassengersUpdated(passengers: List<Passenger>) = knot.change.accept(Change.UpdatePassengers(passengers))

    /**
     * Only changes handled by the reducers in registerPrime; the Success and error changes are
     * emitted by the CreateRide action, not by the screen.
     */
    private sealed class Change {
        object GoToTime : Change()
        object GoToOrigin : Change()
        object GoToDestination : Change()
        object GoToEditPassengers : Change()
        data class ToggleExtraSpace(val enabled: Boolean) : Change()
        data class UpdatePassengers(val passengers: List<Passenger>) : Change()
        // The result classes are nested here but extend Change directly, not CreateRide, so
        // reduce<Change.CreateRide> matches only the confirm change itself and each result needs
        // its own reducer.
        object CreateRide : Change() {
            data class Success(val rideId: String, val passengers: List<Passenger>) : Change()
            object OutstandingPaymentsError : Change()
            data class Error(val message: TextRef?) : Change()
        }
    }

    /**
     * Holds everything createRideAction needs, so the performer runs without reading the knot
     * state.
     */
    private sealed class Action {
        data class CreateRide(
            val productId: String,
            val bookingTime: BookingTime,
            val origin: Location.Address,
            val destination: Location.Address,
            val options: BookingOptions,
        ) : Action()
    }
}
