/*
 * Keeps the ride-creation state in sync with live updates of the ride that is being offered or
 * booked. An event source watches the knot state. While a Ready state shows a Booking or Offers
 * step that has a ride ID, it subscribes to the ride observer and turns each update into an
 * UpdateRide change. The reducer merges that data into the current step. On Booking it works out
 * the payment selection and booking operation, asks for navigation once the ride is booked and
 * steps back on cancellation. On Offers it steps back when the ride is cancelled or DRT drops out
 * of the solutions. The reducer and the source share only the knot state, so each reduced state
 * can restart or end the observation.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.BookingOperation
import com.dormeria.feature.ride.creation.domain.OfferStatus
import com.dormeria.feature.ride.creation.domain.PaymentPrice
import com.dormeria.feature.ride.creation.domain.PaymentSelection
import com.dormeria.feature.ride.creation.domain.RideData
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.previousAfterCancel
import com.dormeria.feature.ride.creation.utils.updateActiveBookingData
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.PaymentSelectionAction
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.getRideData
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.plugins.ride.RideObserver
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.Effect
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject

/**
 * Registered as a prime on the shared CompositeKnot of State, so it adds its own Change type and
 * reducer to that state. The navigation queue is written only from the reducer, when a ride turns
 * Booked.
 */
@RideCreationScope
internal class DefaultObserveRideDelegate @Inject constructor(
    private val rideObserver: RideObserver,
    private val navigationEvents: EventQueue<Destination>,
) : ObserveRideDelegate, PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            changes {
                // The reducer returns the next state, sometimes with one action: LoadPaymentSetup,
                // or the cancellation signal taken from the change.
                reduce<Change.UpdateRide> { change ->
                    when (val state = this) {
                        is State.Ready -> {
                            // Only Booking and Offers react to updates. Any other step returns the
                            // state unchanged.
                            when (state.step) {
                                is Step.Booking -> {
                                    // A Present or Loading selection is kept as it is and is not
                                    // worked out again.
                                    val hasPaymentSelectionOrLoading =
                                        state.step.info?.paymentSelection.let {
                                            // When info is null, `it` is null, so the check is
                                            // false and the selection is worked out from the
                                            // price.
                                            it is PaymentSelection.Present || it is PaymentSelection.Loading
                                        }
                                    val isChargeRide = change.rideData.paymentPrice is PaymentPrice.Charge
                                    // Example: with no existing selection, a Charge price yields
                                    // Loading and any other price yields None.
                                    val nextPaymentSelection =
                                        if (hasPaymentSelectionOrLoading) {
                                            state.step.info?.paymentSelection
                                        } else if (isChargeRide) {
                                            PaymentSelection.Loading
                                        } else {
                                            PaymentSelection.None
                                        }

                                    // Loading does not count here, so a charge ride whose payment
                                    // setup is still loading cannot get an Offer operation yet.
                                    val isPaymentSelectionProvidedOrNone = nextPaymentSelection is PaymentSelection.Present ||
                                        nextPaymentSelection == PaymentSelection.None

                                    // The offer status is read from the incoming change.
                                    val isValidForOfferOfPayment = isPaymentSelectionProvidedOrNone &&
                                        change.rideData.offerStatus is OfferStatus.Booking

                                    val currentBookingOperation = state.step.info?.bookingOperation
                                    // An operation that is already set is never replaced. Offer is
                                    // set only when there was none, the selection is settled and
                                    // the incoming offer status is Booking. Example: a free ride
                                    // (None) in Booking status with no operation gets Offer, while
                                    // a charge ride that has just turned Loading gets null.
                                    val nextBookingOperation =
                                        if (currentBookingOperation != null) {
                                            currentBookingOperation
                                        } else if (isValidForOfferOfPayment) {
                                            BookingOperation.Offer
                                        } else {
                                            null
                                        }
                                    val nextData = Step.Booking.ActiveBookingData(
                                        rideData = change.rideData,
                                        paymentSelection = nextPaymentSelection,
                                        bookingOperation = nextBookingOperation,
                                    )
                                    // updatedState is built before the branches but returned only
                                    // by the last one.
                                    val updatedState = state.updateActiveBookingData(nextData)
                                    val rideId: String? = state.step.getRideId()
                                    // A Booked ride with an ID sends a Ride.Status destination
                                    // with false and returns the state as it was, without the new
                                    // booking data.
                                    if (change.rideData.offerStatus is OfferStatus.Booked && rideId != null) {
                                        navigationEvents.accept(Destination.Ride.Status(state.step.rideId, false))
                                        state.only
                                    } else if (change.rideData.offerStatus is OfferStatus.Cancelled) {
                                        // if the ride got cancelled we go back to the previous step
                                        val previousState = state.copy(
                                            step = state.step.previousAfterCancel()
                                        )
                                        // The rolled-back state is emitted together with the
                                        // signal built from this change.
                                        val signal = change.getCancellationSignal()
                                        previousState + signal
                                    } else {
                                        // LoadPaymentSetup goes out only on the update that first
                                        // set the selection to Loading. Later updates find Loading
                                        // and keep it, so the setup load is not requested twice.
                                        if (isChargeRide && !hasPaymentSelectionOrLoading) {
                                            updatedState + PaymentSelectionAction.LoadPaymentSetup
                                        } else {
                                            updatedState.only
                                        }
                                    }
                                }
                                is Step.Offers -> {
                                    // On the Offer step, when the ride gets cancelled or the new ride data
                                    // no longer contains a DRT solution, we go back to the previous step.
                                    val shouldGoBackAndCancelRide = shouldGoBackAndCancelRide(
                                        state.step.rideData,
                                        change.rideData
                                    )
                                    // Going back uses the same rollback and cancellation signal as
                                    // a cancelled booking.
                                    if (shouldGoBackAndCancelRide) {
                                        val previousState = state.copy(
                                            step = state.step.previousAfterCancel()
                                        )
                                        val signal = change.getCancellationSignal()
                                        previousState + signal
                                    } else {
                                        // Otherwise only the ride data is replaced, and the rest
                                        // of the Offers step is kept.
                                        val nextStep = state.step.copy(
                                            rideData = change.rideData
                                        )
                                        state.copy(step = nextStep).only
                                    }
                                }
                                else -> state.only
                            }
                        }
                        else -> Effect.WithAction(state, null)
                    }
                }
            }

            events {
                source {
                    // Observation restarts only when the step type or ride ID changes. Each
                    // UpdateRide produces a new Ready state, so without this filter every update
                    // would resubscribe to the ride. Any other step ends the observation, so a late
                    // update of a ride cancelled on going back can't reach the next ride's step.
                    knot.state.ofType<State.Ready>().distinctUntilChanged { oldState, newState ->
                        oldState.step.type == newState.step.type &&
                            oldState.step.getRideId() == newState.step.getRideId()
                    }.map {
                        // The product is paired with the ride ID when observation starts. A change
                        // of product alone does not pass the filter above, so every update is
                        // mapped with the product from that moment.
                        it.product to it.step.getRideId()
                    }.switchMap { (product, rideId) ->
                        if (rideId == null) return@switchMap Observable.empty()
                        // switchMap drops the previous ride's subscription. A null ride ID
                        // switches to an empty stream, so nothing is observed while it stays null.
                        rideObserver.observeRide(rideId).map { rideData ->
                            val updatedRideData = rideData.getRideData(product)
                            Change.UpdateRide(updatedRideData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides, for the Offers step only, whether the update sends the flow back a step.
     */
    private fun shouldGoBackAndCancelRide(
        oldRideData: RideData?,
        rideData: RideData
    ): Boolean {
        // Example: the old solutions have a DRT hop and the new data, still in Booking status, has
        // none. The first check fails but the second returns true.
        return rideData.isCancelledAndSolutionContainsDrt() || newRideDataDoesNotContainDrtAnymore(oldRideData, rideData)
    }

    // an empty solution list also counts as containing DRT
    private fun RideData.isCancelledAndSolutionContainsDrt(): Boolean =
        offerStatus is OfferStatus.Cancelled && (offeredSolutions.isEmpty() || offeredSolutions.hasHopWithDrt())

    /**
     * True only when DRT was present before and is gone now, whatever the offer status.
     */
    private fun newRideDataDoesNotContainDrtAnymore(
        old: RideData?,
        data: RideData
    ): Boolean {
        // Null old data counts as no DRT, so the first data on an Offers step never triggers going
        // back through this check.
        val oldSolutionContainsDrt = old?.offeredSolutions?.hasHopWithDrt() ?: false
        val newSolutionContainsDrt = data.offeredSolutions.hasHopWithDrt()
        return oldSolutionContainsDrt && !newSolutionContainsDrt
    }

    /**
     * Steps other than Booking and Offers have no ride ID, so the event source observes no ride
     * while one of them is shown.
     */
    private fun Step.getRideId(): String? = when (this) {
        is Step.Booking -> this.rideId
        is Step.Offers -> this.rideId
        else -> null
    }

    /**
     * Input type of this prime's reducer. Its only case is built by the events source and carries
     * the ride data already mapped for the product.
     */
    sealed class Change {

        data class UpdateRide(val rideData: RideData) : Change()
    }
}
