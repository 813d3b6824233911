/*
 * Runs the booking step of ride creation. It derives the progress bar's visibility, its text,
 * whether cancel is offered and the book-button countdown from the shared knot state. Book and
 * cancel clicks become Change values, and the reducers registered in registerPrime move
 * bookingOperation from Offer to Booking and then to ConfirmingBooking, or back to Offer on
 * failure. Cancel sets Cancelling and emits Action.CancelRide. The CreateBooking action runs
 * purchaseBookingAction and maps its result back into a Success or Failure change, which re-enters
 * the same reducers.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import androidx.fragment.app.Fragment
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.BookingOperation
import com.dormeria.feature.ride.creation.domain.OfferStatus
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.updateBookingOperation
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.domain.payment.actions.PurchaseBookingAction
import com.dormeria.domain.payment.actions.PurchaseResult
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.Effect
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.optionalOf
import java.time.Instant
import javax.inject.Inject

@RideCreationScope
internal class DefaultBookingDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
    private val snackbarEventQueue: EventQueue<TextRef>,
    private val purchaseBookingAction: PurchaseBookingAction
) : BookingDelegate, PrimeRegistrar<State> {

    /**
     * The bar is shown by default when the step is not Booking or when the offer status or booking
     * operation is missing. Otherwise it is shown only while searching, confirming, booking or
     * cancelling. distinctUntilChanged drops repeated values from unrelated state updates.
     */
    override val progressBarVisible: Observable<Boolean> = knot.state.map { state ->
        val step = (state as? State.Ready)?.step as? Step.Booking ?: return@map true
        val offerStatus = step.info?.rideData?.offerStatus ?: return@map true
        val bookingOperation = step.info?.bookingOperation ?: return@map true

        isSearching(offerStatus) || isConfirming(step) || isBooking(bookingOperation) || isCancelling(bookingOperation)
    }.distinctUntilChanged()

    /**
     * The checks run in priority order: searching or no operation yet, then cancelling, then
     * confirming or booking. For example, a Searching offer with a Cancelling operation still
     * shows the finding-vehicle text because the first branch wins.
     */
    override val progressBarText: Observable<TextRef> = knot.state.map { state ->
        val step = (state as? State.Ready)?.step as? Step.Booking ?: return@map TextRef.EMPTY
        val offerStatus = step.info?.rideData?.offerStatus ?: return@map TextRef.EMPTY
        val bookingOperation = step.info?.bookingOperation

        if (isSearching(offerStatus) || bookingOperation == null) {
            TextRef.stringRes(R.string.ride_finding_suitable_vehicle)
        } else if (isCancelling(bookingOperation)) {
            TextRef.stringRes(R.string.ride_cancel_ongoing_ride_canceling)
        } else if (isConfirming(step) || isBooking(bookingOperation)) {
            TextRef.stringRes(R.string.ride_wait_for_booking_to_be_confirmed)
        } else {
            TextRef.EMPTY
        }
    }.distinctUntilChanged()

    /**
     * Outside a Booking step cancel is hidden. Inside one, it follows isCancellable.
     */
    override val progressBarCancelVisible: Observable<Boolean> = knot.state.map { state ->
        val step = (state as? State.Ready)?.step as? Step.Booking ?: return@map false

        step.isCancellable()
    }.distinctUntilChanged()

    /**
     * The range ends at validForPassengerUntil and starts bookingCountdownSeconds before it.
     * Absent is emitted unless the offer status is Booking.Ready and the deadline is present.
     */
    override val bookButtonCountdownValue: Observable<Optional<ClosedRange<Instant>>> = knot.state.map { state ->
        val step = (state as? State.Ready)?.step as? Step.Booking
        val offerStatus = step?.info?.rideData?.offerStatus

        val validForPassengerUntil =
            if (offerStatus is OfferStatus.Booking.Ready) step?.info?.rideData?.validForPassengerUntil else null
        validForPassengerUntil?.let { optionalOf(it.minus(bookingCountdownSeconds)..it) } ?: Absent
    }.distinctUntilChanged()

    private fun isSearching(offerStatus: OfferStatus) = offerStatus == OfferStatus.Booking.Searching

    /**
     * True when either the offer status reports Confirming or the local operation is
     * ConfirmingBooking, so the two sources do not have to agree.
     */
    private fun isConfirming(step: Step.Booking) = step.info?.rideData?.offerStatus == OfferStatus.Booking.Confirming ||
        step.info?.bookingOperation is BookingOperation.ConfirmingBooking

    private fun isBooking(bookingOperation: BookingOperation) = bookingOperation == BookingOperation.Booking

    private fun isCancelling(bookingOperation: BookingOperation) = bookingOperation == BookingOperation.Cancelling

    /**
     * Cancel is allowed for any Booking offer status while the operation is Booking,
     * ConfirmingBooking or not yet set. Offer and Cancelling are excluded.
     */
    private fun Step.Booking.isCancellable(): Boolean {
        return this.info?.rideData?.offerStatus is OfferStatus.Booking && (
            this.info?.bookingOperation == BookingOperation.Booking ||
                this.info?.bookingOperation == BookingOperation.ConfirmingBooking ||
                this.info?.bookingOperation == null
            )
    }

    override fun onCancelClicked() {
        knot.change.accept(Change.CancelClicked)
    }

    /**
     * The fragment travels inside the change and the action down to the purchase call.
     */
    override fun onBookClicked(hostFragment: Fragment) {
        knot.change.accept(Change.CreateBooking(hostFragment))
    }

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            changes {
                // Effect.WithAction(this, null) leaves the state unchanged with no action. A
                // booking starts only from Offer, so a second click while Booking, Confirming or
                // Cancelling is ignored. A missing payment selection is handed to
                // ready.unexpected.
                reduce<Change.CreateBooking> { change ->
                    val ready = this as? State.Ready ?: return@reduce Effect.WithAction(this, null)
                    val step = ready.step as? Step.Booking ?: return@reduce Effect.WithAction(this, null)
                    val info = step.info
                    if (info == null || info.bookingOperation != BookingOperation.Offer) {
                        return@reduce ready.only
                    }
                    val selectedPaymentMethod = info.paymentSelection ?: ready.unexpected(change)

                    // The operation becomes Booking in the same step that emits the action. The
                    // progress bar therefore appears at once, and the guard above rejects
                    // duplicate clicks.
                    ready.updateBookingOperation(BookingOperation.Booking) +
                        BookingAction.CreateBooking(
                            change.hostFragment,
                            step.rideId,
                            step.solutionId,
                            info.rideData.rideVersion,
                            selectedPaymentMethod.paymentMethod
                        )
                }
                // The result is ignored unless the operation is still Booking, for example after
                // cancel has moved it to Cancelling. Otherwise the state advances to
                // ConfirmingBooking.
                reduce<Change.CreateBooking.Success> {
                    val ready = this as? State.Ready ?: return@reduce Effect.WithAction(this, null)
                    val step = ready.step as? Step.Booking
                    if (step?.info?.bookingOperation !is BookingOperation.Booking) {
                        return@reduce Effect.WithAction(this, null)
                    }

                    ready.updateBookingOperation(BookingOperation.ConfirmingBooking).only
                }
                // This uses the same Booking guard as Success. Returning to Offer lets the user
                // press book again.
                reduce<Change.CreateBooking.Failure> { change ->
                    val ready = this as? State.Ready ?: return@reduce Effect.WithAction(this, null)
                    val step = ready.step as? Step.Booking

                    if (step?.info?.bookingOperation !is BookingOperation.Booking) {
                        return@reduce Effect.WithAction(this, null)
                    }

                    // A null message queues no snackbar.
                    change.userMessage?.let { snackbarEventQueue.accept(it) }

                    ready.updateBookingOperation(BookingOperation.Offer).only
                }
                // Without booking info the state is kept as is. Otherwise the ride's current
                // rideVersion goes with the cancel request.
                reduce<Change.CancelClicked> {
                    val ready = this as? State.Ready ?: return@reduce Effect.WithAction(this, null)
                    val step = ready.step as? Step.Booking ?: return@reduce Effect.WithAction(this, null)
                    step.info?.let { info ->
                        ready.updateBookingOperation(BookingOperation.Cancelling) +
                            Action.CancelRide(step.rideId, info.rideData.rideVersion)
                    }
                        ?: ready.only
                }
            }

            actions {
                // flatMapSingle subscribes to each purchase as it arrives, so overlapping
                // purchases would run side by side. The reducer's Offer guard normally allows only
                // one at a time.
                perform<BookingAction.CreateBooking> {
                    flatMapSingle { action ->
                        purchaseBookingAction.invoke(
                            action.hostFragment,
                            action.rideId,
                            action.solutionId.orEmpty(),
                            action.rideVersion,
                            action.paymentMethod
                        ).map { result ->
                            when (result) {
                                is PurchaseResult.Success -> Change.CreateBooking.Success
                                is PurchaseResult.ConnectivityError ->
                                    Change.CreateBooking.Failure(TextRef.stringRes(R.string.common_no_connection))
                                is PurchaseResult.UnknownError -> Change.CreateBooking.Failure(result.message)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Success and Failure are nested in CreateBooking but extend Change directly. Because of this,
     * reduce<Change.CreateBooking> never receives them and each has its own reducer.
     */
    internal sealed class Change {
        data class CreateBooking(val hostFragment: Fragment) : Change() {
            object Success : Change()
            data class Failure(val userMessage: TextRef?) : Change()
        }

        object CancelClicked : Change()
    }

    /**
     * solutionId defaults to null and is sent to the purchase as an empty string through orEmpty.
     */
    sealed class BookingAction : Action {
        data class CreateBooking(
            val hostFragment: Fragment,
            val rideId: String,
            val solutionId: String? = null,
            val rideVersion: Int,
            val paymentMethod: PaymentMethod?
        ) : BookingAction()
    }
}
