/*
 * Shows a payment method reminder dialog at most once per delegate, at the first Ready state whose
 * step is Options, and only when the action says so. The watch starts in init and lives in the
 * injected CompositeDisposable. If the user confirms, the dialog's CONFIRM event is expected to
 * reach onPaymentMethodReminderConfirmed(), which queues navigation to the payment overview.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.DialogData
import com.dormeria.feature.ride.creation.DialogEvent
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.ShouldShowPaymentMethodReminderAction
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.logger.logError
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

/**
 * Once per screen, when the ride options are first shown, reminds a user who only pays cash that
 * other payment methods can be added.
 */
@RideCreationScope
internal class DefaultPaymentMethodReminderDelegate @Inject constructor(
    knot: CompositeKnot<State>,
    private val shouldShowPaymentMethodReminderAction: ShouldShowPaymentMethodReminderAction,
    private val navigationEvents: EventQueue<Destination>,
    private val dialogEvents: EventQueue<DialogData<DialogEvent>>,
    disposables: CompositeDisposable,
) : PaymentMethodReminderDelegate {

    /**
     * Subscribes at construction, so this runs without anyone observing the delegate. The
     * subscription ends when the injected CompositeDisposable is disposed.
     */
    init {
        // firstElement() stops after the first Ready state in Options, so later visits to Options
        // are never checked again. The suspend action is then run through rxSingle. A false result
        // shows nothing, and an error is only logged.
        disposables += knot.state.ofType<State.Ready>()
            .filter { it.step is Step.Options }
            .firstElement()
            .flatMapSingleElement { rxSingle { shouldShowPaymentMethodReminderAction() } }
            .filter { it }
            .subscribeBy(onError = { logError(it) }) {
                // Only the positive button carries an event, CONFIRM_PAYMENT_METHOD_REMINDER. The
                // dismiss button carries none.
                dialogEvents.accept(
                    DialogData.Basic(
                        title = TextRef.stringRes(R.string.payment_method_reminder_title),
                        message = TextRef.stringRes(R.string.payment_method_reminder_message),
                        positiveButton = DialogData.Button(
                            TextRef.stringRes(R.string.payment_method_reminder_add),
                            DialogEvent.CONFIRM_PAYMENT_METHOD_REMINDER,
                        ),
                        negativeButton = DialogData.Button(TextRef.stringRes(R.string.common_dismiss)),
                    ),
                )
            }
    }

    /**
     * Pushes the payment overview onto the navigation queue given to this delegate.
     */
    override fun onPaymentMethodReminderConfirmed() = navigationEvents.accept(Destination.Payment.Overview)
}
