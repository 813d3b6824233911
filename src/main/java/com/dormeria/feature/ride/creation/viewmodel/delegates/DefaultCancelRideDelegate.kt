/*
 * Handles ride cancellation inside the ride-creation knot. An Action.CancelRide runs the cancel
 * call, its result becomes a private success or failure change, and that change is reduced into
 * the state. On success, a Starting state navigates back, while Booking and Offers steps move to
 * an earlier step. On failure, any user message goes to the snackbar queue and the booking
 * operation returns to Offer. Nothing takes effect until registerPrime has installed these
 * reducers and the performer on the knot.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.CancelRideAction
import com.dormeria.feature.ride.creation.domain.BookingOperation
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.previous
import com.dormeria.feature.ride.creation.utils.unconfirmAll
import com.dormeria.feature.ride.creation.utils.updateBookingOperation
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

@RideCreationScope
internal class DefaultCancelRideDelegate @Inject constructor(
    private val cancelRideAction: CancelRideAction,
    private val snackbarEventQueue: EventQueue<TextRef>,
) : PrimeRegistrar<State>, CancelRideDelegate {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            changes {
                reduce<Change.CancelRide.Success> {
                    // For a Starting state, the state is kept unchanged and NavigateBack is
                    // emitted as an action alongside it.
                    when (this) {
                        is State.Starting -> this + Action.NavigateBack
                        is State.Ready -> when (step) {
                            is Step.Booking, is Step.Offers -> {
                                // Go back one step, or unconfirm everything when there is no previous step
                                val newStep = step.previous() ?: step.unconfirmAll()
                                // only wraps the new state with no accompanying action.
                                copy(step = newStep).only
                            }
                            // The cancelled ride, once observed, has taken the step back already.
                            else -> only
                        }
                    }
                }
                // A failure while still Starting leaves the state untouched and shows no message.
                reduce<Change.CancelRide.Failure> { change ->
                    when (this) {
                        is State.Starting -> only
                        is State.Ready -> {
                            // This is a side effect run during reduction. A null message shows
                            // nothing, but the booking operation is still reset.
                            change.userMessage?.let { message ->
                                snackbarEventQueue.accept(message)
                            }
                            // Whatever booking operation was running, the state returns to Offer.
                            updateBookingOperation(BookingOperation.Offer).only
                        }
                    }
                }
            }

            actions {
                perform<Action.CancelRide> {
                    // switchMapSingle drops the pending call when a new CancelRide arrives. If two
                    // cancels are sent in quick succession, only the result of the second becomes
                    // a change.
                    switchMapSingle { action ->
                        cancelRideAction.invoke(action.rideId, action.rideVersion)
                            .map { result ->
                                when (result) {
                                    is CancelRideAction.Result.Success -> Change.CancelRide.Success
                                    is CancelRideAction.Result.Failure -> Change.CancelRide.Failure(result.userMessage)
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Private, so only this delegate can emit or reduce these changes. Success and Failure extend
     * Change directly and are nested under CancelRide only for naming.
     */
    private sealed class Change {
        object CancelRide : Change() {
            object Success : Change()
            data class Failure(val userMessage: TextRef?) : Change()
        }
    }
}
