/*
 * Watches the knot's state directly instead of adding events or reducers. Each time a Ready state
 * enters the booking step and shouldShowTicketReminderAction returns true, it queues a reminder
 * dialog. The subscription is kept in the injected CompositeDisposable, so disposing that
 * container stops it. The dialog's buttons carry ACCEPT_TICKET_REMINDER and
 * REJECT_TICKET_REMINDER, and accepting records the reminder as seen through
 * setTicketReminderSeenAction.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.DialogData
import com.dormeria.feature.ride.creation.DialogEvent
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.SetTicketReminderSeenAction
import com.dormeria.feature.ride.creation.actions.ShouldShowTicketReminderAction
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * Before the first booking the user learns where the ticket of the ride will be. Acknowledging
 * the reminder stops it for good; dismissing it shows it again before the next booking.
 */
@RideCreationScope
internal class DefaultTicketReminderDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
    private val shouldShowTicketReminderAction: ShouldShowTicketReminderAction,
    private val setTicketReminderSeenAction: SetTicketReminderSeenAction,
    private val dialogEvents: EventQueue<DialogData<DialogEvent>>,
    private val disposables: CompositeDisposable,
) : TicketReminderDelegate, PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        // The booking flag drops repeats, so the check runs on entering Booking and not on each
        // update inside it. Leaving Booking passes the dedupe but fails the filter, and the action
        // is called only while the flag is true.
        disposables += knot.state.ofType<State.Ready>()
            .map { it.step is Step.Booking }
            .distinctUntilChanged()
            .filter { isBooking -> isBooking && shouldShowTicketReminderAction() }
            .subscribe {
                // The positive button acknowledges the reminder and the negative one dismisses it;
                // each tap comes back as the DialogEvent given here.
                dialogEvents.accept(
                    DialogData.CustomView(
                        layout = R.layout.dialog_ticket_reminder,
                        positiveButton = DialogData.Button(TextRef.stringRes(R.string.common_ok), DialogEvent.ACCEPT_TICKET_REMINDER),
                        negativeButton = DialogData.Button(TextRef.stringRes(R.string.common_dismiss), DialogEvent.REJECT_TICKET_REMINDER),
                    ),
                )
            }
    }

    override fun onTicketReminderAccepted() = setTicketReminderSeenAction()

    /**
     * The reminder stays due, so it shows again before the next booking.
     */
    override fun onTicketReminderRejected() = Unit
}
