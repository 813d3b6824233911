/*
 * Works as a function object that a Knot changes block calls with the current state and a
 * BackButtonClicked change. The captured changes builder supplies `+` and `only`, which wrap a
 * state, with or without an action, into an Effect.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.BookingOperation
import com.dormeria.feature.ride.creation.domain.OffersOperation
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.previous
import com.dormeria.feature.ride.creation.utils.updateBookingOperation
import com.dormeria.feature.ride.creation.viewmodel.Action
import de.halfbit.knot.Effect
import de.halfbit.knot.PrimeBuilder

/**
 * Handles a back button click: cancels a ride that is still pending, otherwise
 * moves to the previous step, or navigates back when there is none.
 */
internal class BackButtonClickedReducer(
    private val changes: PrimeBuilder.ChangesBuilder<State, DefaultBackButtonDelegate.Change, Action>,
) : (State, DefaultBackButtonDelegate.Change.BackButtonClicked) -> Effect<State, Action> {

    /**
     * The change carries no data that is read here, so the result depends only on the state.
     */
    override fun invoke(from: State, change: DefaultBackButtonDelegate.Change.BackButtonClicked): Effect<State, Action> =
        with(changes) {
            when (from) {
                is State.Starting -> from + Action.NavigateBack
                is State.Ready -> {
                    // A null from previous() means there is no earlier step, and the elvis at the
                    // end emits NavigateBack with the state unchanged. When there is an earlier
                    // step, two cases are cancelled instead of stepped back from: an Offers step
                    // with ride data for products with multiple booking solutions, and a Booking
                    // step with info for the rest.
                    from.step.previous()?.let { previousStep ->
                        if (from.product.supportsMultipleBookingSolutions && from.step is Step.Offers && from.step.rideData != null) {
                            // While a cancel is already in flight, repeated presses return the
                            // state unchanged, so CancelRide is not sent twice.
                            if (from.step.offersOperation is OffersOperation.Cancelling) {
                                from.only
                            } else {
                                // The step is marked Cancelling in the same effect that emits
                                // CancelRide, carrying the step's ride id and ride version.
                                from.copy(step = from.step.copy(offersOperation = OffersOperation.Cancelling)) +
                                    Action.CancelRide(from.step.rideId, from.step.rideData.rideVersion)
                            }
                        } else if (!from.product.supportsMultipleBookingSolutions && from.step is Step.Booking && from.step.info != null) {
                            // Same duplicate guard, applied to the Booking step's operation.
                            if (from.step.info.bookingOperation is BookingOperation.Cancelling) {
                                from.only
                            } else {
                                from.updateBookingOperation(BookingOperation.Cancelling) +
                                    Action.CancelRide(from.step.rideId, from.step.info.rideData.rideVersion)
                            }
                        } else {
                            // Any other step moves back with no action, for example an Offers step
                            // whose rideData is still null.
                            from.copy(step = previousStep).only
                        }
                    } ?: (from + Action.NavigateBack)
                }
            }
        }
}
