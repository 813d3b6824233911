/*
 * Watches the screen state until the ride first reaches a Finished status, and judges only that
 * first state. If it offers a tip, the tip payment setup is loaded and fed back to the reducer as
 * a change. A success with at least one method raises the ShowTipping action. A failure raises an
 * ErrorMessage action for the error delegate. ShowTipping is then turned into one Unit on
 * actionShowTipping for the screen to observe.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.R
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.status.model.RideMode
import com.dormeria.ui.screens.ride.status.model.RideStatus
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Once per screen, when the ride is over and can be tipped, the user's payment methods for tips
 * are loaded; with at least one the tipping dialog is shown. A ride that goes on to its rating
 * is tipped from there on no more, so it gets no dialog here, neither before nor after rating.
 */
internal class DefaultShowTippingDelegate @Inject constructor(
    private val loadPaymentSetupAction: LoadPaymentSetupAction,
    private val knot: CompositeKnot<State>,
) : ShowTippingDelegate, PrimeRegistrar<State> {

    /**
     * A PublishSubject only passes on values sent after a subscriber joins, so a screen that
     * subscribes late misses an earlier tipping request.
     */
    private val showTippingSubject = PublishSubject.create<Unit>()

    override val actionShowTipping: Observable<Unit> = showTippingSubject

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Any> {
            changes {
                // For an empty method list, takeIf yields null and no action is added. A failure
                // without its own user message falls back to the generic error text.
                reduce<Change.PaymentSetupLoaded> { change ->
                    when (val result = change.result) {
                        is LoadPaymentSetupAction.Result.Success ->
                            this + Action.ShowTipping.takeIf { result.paymentSetup.paymentMethods.isNotEmpty() }
                        is LoadPaymentSetupAction.Result.Failure -> this + ErrorMessageDelegate.ErrorMessage(
                            result.userMessage ?: TextRef.stringRes(R.string.common_error_generic),
                        )
                    }
                }
            }
            events {
                source {
                    // take(1) runs before the tip check, so only the first Finished state is
                    // tested. If that state offers no tip, later states are never looked at, even
                    // if they would offer one.
                    this@DefaultShowTippingDelegate.knot.state
                        .filter { it.rideStatus is RideStatus.Booked.Finished }
                        .take(1)
                        .filter { it.offersTip() }
                        .flatMapSingle { loadPaymentSetupAction.perform(PurchaseType.TIP) }
                        .map { Change.PaymentSetupLoaded(it) }
                }
            }
            actions {
                // Each ShowTipping action sends one Unit to the subject and leaves the state as it
                // is.
                watch<Action.ShowTipping> { showTippingSubject.onNext(Unit) }
            }
        }
    }

    /**
     * Example: an Active ride that is Unrated, rateable and tippable goes to rating and gives
     * false. The same ride in any other mode gives true. A status that is not Finished gives
     * false.
     */
    private fun State.offersTip(): Boolean {
        val status = rideStatus as? RideStatus.Booked.Finished ?: return false
        val goesToRating = rideMode == RideMode.Active && status is RideStatus.Booked.Finished.Unrated && status.rateable
        return status.tippable && !goesToRating
    }

    sealed class Change {
        data class PaymentSetupLoaded(val result: LoadPaymentSetupAction.Result) : Change()
    }

    sealed class Action {
        object ShowTipping : Action()
    }
}
