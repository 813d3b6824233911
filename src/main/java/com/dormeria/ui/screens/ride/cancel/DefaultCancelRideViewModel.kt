/*
 * Runs the cancel screen on one knot: the public calls become Changes, the reducer moves the State
 * and asks for Actions, and the Actions either call the two actions or push a value into signals.
 * Every screen value is mapped from the state and deduplicated. Loading starts when the view model
 * is built, and each Load, from any state, discards the current token and the chosen reason.
 */
package com.dormeria.ui.screens.ride.cancel

import com.dormeria.R
import com.dormeria.api.service.ApiErrorException
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.lib.knot.enableLogging
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.cancel.actions.CancelRideAction
import com.dormeria.ui.screens.ride.cancel.actions.GetInitialCancelRideDataAction
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * Cancelling a booked ride: a token (voucher with the fee) is fetched first; cancelling with it
 * may be refused because the ride changed meanwhile, and the user may then fetch a new one.
 */
internal class DefaultCancelRideViewModel(
    rideId: String,
    getInitialCancelRideDataAction: GetInitialCancelRideDataAction,
    cancelRideAction: CancelRideAction,
    private val formatMoneyAction: FormatMoneyAction,
) : CancelRideViewModel() {

    /**
     * Carries both one-off outputs, TextRef messages for error and Unit for completed, which are
     * told apart only by their type.
     */
    private val signals = PublishSubject.create<Any>()

    private val knot = knot<State, Change, Action> {
        enableLogging("CancelRide")
        state { initial = State.Initial }
        changes {
            reduce { change ->
                when (change) {
                    // Load is taken in any state, so refreshData after a refused cancellation
                    // starts over with a new token and no chosen reason.
                    Change.Load -> State.FetchingInitialData(rideId) + Action.Load(rideId)
                    is Change.Loaded -> if (this is State.FetchingInitialData) {
                        // The result is kept only while still fetching; the new token starts Idle
                        // with no reason chosen.
                        State.HasToken(rideId, change.data.cancellationToken, change.data.cancellationReasons, null, Cancellation.Idle).only
                    } else {
                        // In any other state the loaded data is ignored and the state stays as it
                        // is.
                        only
                    }
                    is Change.LoadFailed -> State.NoToken(rideId) + Action.Signal(change.message)
                    is Change.SelectReason -> if (this is State.HasToken) {
                        // getOrNull makes an out-of-range position clear the choice: with 3
                        // reasons, position 3 gives null.
                        copy(selectedCancellationReason = cancellationReason.getOrNull(change.position)).only
                    } else {
                        only
                    }
                    // Only an idle token may be sent, so a second tap while cancelling, or after a
                    // refusal, changes nothing.
                    Change.Cancel -> if (this is State.HasToken && cancellation == Cancellation.Idle) {
                        copy(cancellation = Cancellation.InProgress) + Action.Cancel(rideId, token, selectedCancellationReason)
                    } else {
                        only
                    }
                    is Change.Cancelled -> if (this is State.HasToken) {
                        when (val result = change.result) {
                            // On success the state stays InProgress, keeping the spinner on and
                            // the button off, while Unit signals completion.
                            CancelRideAction.Result.Success -> only + Action.Signal(Unit)
                            // Cancel now does nothing, because it needs Idle, until refreshData
                            // loads a new token.
                            CancelRideAction.Result.RideChanged -> copy(cancellation = Cancellation.RideChanged).only
                            is CancelRideAction.Result.Failure -> copy(cancellation = Cancellation.Idle) + Action.Signal(result.message)
                        }
                    } else {
                        only
                    }
                }
            }
        }
        actions {
            perform<Action.Load> {
                // switchMapSingle drops a pending load when a new one starts, and onErrorReturn
                // turns a failed load into LoadFailed, with the message chosen by the error's
                // type, so the action stream keeps running.
                switchMapSingle { action ->
                    getInitialCancelRideDataAction(action.rideId)
                        .map<Change> { Change.Loaded(it) }
                        .onErrorReturn { error ->
                            Change.LoadFailed(
                                when (error) {
                                    is ApiErrorException -> error.userFacingMessage
                                    is IOException -> TextRef.stringRes(R.string.common_no_connection)
                                    else -> TextRef.stringRes(R.string.common_error_generic)
                                },
                            )
                        }
                }
            }
            perform<Action.Cancel> {
                // The reason is null when the product takes none or none was chosen.
                switchMapSingle { action -> cancelRideAction(action.rideId, action.token, action.reason) }
                    .map { Change.Cancelled(it) }
            }
            // Only passes the value on to signals; it makes no change.
            watch<Action.Signal> { signals.onNext(it.value) }
        }
    }.also { disposables += it }

    init {
        // Loading starts as soon as the view model exists.
        knot.change.accept(Change.Load)
    }

    override val infoMessageText: Observable<TextRef> = knot.state.map { state ->
        (state as? State.HasToken)?.token?.fee?.let { fee ->
            if (fee.amount > 0) {
                // Any amount above 0 gives the fee text with the formatted money, for example 250;
                // an amount of 0 or less gives the free text.
                TextRef.stringRes(R.string.ride_cancel_fee_info, formatMoneyAction(fee))
            } else {
                TextRef.stringRes(R.string.ride_cancel_free_info)
            }
        } ?: TextRef.EMPTY
    }.distinctUntilChanged()

    /**
     * Shown while the token loads and while the cancelling is on its way.
     */
    override val progressVisible: Observable<Boolean> = knot.state
        .map { it is State.FetchingInitialData || (it as? State.HasToken)?.cancellation == Cancellation.InProgress }
        .distinctUntilChanged()

    override val cancelButtonText: Observable<TextRef> = Observable.just(TextRef.stringRes(R.string.ride_cancel_confirm))

    /** Where the product asks for a reason, one must be chosen. */
    override val cancelButtonEnabled: Observable<Boolean> = knot.state.map { state ->
        state is State.HasToken && state.cancellation == Cancellation.Idle &&
            (state.cancellationReason.isEmpty() || state.selectedCancellationReason != null)
    }.distinctUntilChanged()

    /**
     * Only the texts are shown, in the state's order, so a position picked from this list is the
     * one cancellationReasonSelected looks up.
     */
    override val cancellationReasons: Observable<List<String>> = knot.state
        .map { state -> (state as? State.HasToken)?.cancellationReason.orEmpty().map { it.text } }
        .distinctUntilChanged()

    /**
     * Present only in RideChanged; every other state gives an empty Optional.
     */
    override val retryDialogText: Observable<Optional<TextRef>> = knot.state.map { state ->
        TextRef.stringRes(R.string.ride_cancel_ride_changed)
            .takeIf { (state as? State.HasToken)?.cancellation == Cancellation.RideChanged }
            .toOptional()
    }.distinctUntilChanged()

    /**
     * Keeps only the TextRef values from signals.
     */
    override val error: Observable<TextRef> = signals.ofType()

    /**
     * Keeps only the Unit values from signals.
     */
    override val completed: Observable<Unit> = signals.ofType()

    override fun cancelRide() = knot.change.accept(Change.Cancel)

    override fun cancellationReasonSelected(position: Int) = knot.change.accept(Change.SelectReason(position))

    /**
     * Sends the same Change as the first load, so it works from any state.
     */
    override fun refreshData() = knot.change.accept(Change.Load)

    /**
     * Inputs to the reducer: the user's calls and the results of the Actions.
     */
    private sealed class Change {
        object Load : Change()
        data class Loaded(val data: GetInitialCancelRideDataAction.CancelRideData) : Change()
        data class LoadFailed(val message: TextRef) : Change()
        data class SelectReason(val position: Int) : Change()
        object Cancel : Change()
        data class Cancelled(val result: CancelRideAction.Result) : Change()
    }

    /**
     * Work the reducer asks for: Load and Cancel call the actions, and Signal feeds the signals
     * subject.
     */
    private sealed class Action {
        data class Load(val rideId: String) : Action()
        data class Cancel(
            val rideId: String,
            val token: com.dormeria.ui.screens.ride.cancel.model.CancellationToken,
            val reason: com.dormeria.ui.screens.ride.cancel.model.CancellationReason?,
        ) : Action()

        /** An error message (TextRef) or the end of the screen (Unit). */
        data class Signal(val value: Any) : Action()
    }
}
