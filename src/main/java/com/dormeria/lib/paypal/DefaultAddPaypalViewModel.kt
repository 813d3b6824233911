/*
 * A knot state machine drives the flow. refresh sends a Refresh change, and the reducer picks the
 * next state and at most one action. Each action runs a backend or PayPal step and emits a change
 * back into the reducer. Every Parcelable state is written to the SavedStateHandle, and the public
 * observables derive loading, retry, cancel position, text and navigation from the state stream.
 */
package com.dormeria.lib.paypal

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.dormeria.domain.payment.actions.AddPaypalPaymentMethodAction
import com.dormeria.domain.payment.actions.CompletePaypalFlowAction
import com.dormeria.domain.payment.actions.CreatePaypalClientTokenAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.domain.payment.actions.StartPaypalFlowAction
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.knot.flowPerform
import com.dormeria.textref.TextRef
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await

/**
 * Tag for the knot's logging.
 */
private const val TAG = "AddPaypalViewModel"
/**
 * Used both to restore and to save the state; a different key would lose any state saved earlier.
 */
private const val STATE_KEY = "state"

/**
 * Adds a PayPal account: a client token from the backend starts PayPal's flow in the browser; back
 * in the app, the flow's nonce and device data are stored with the backend. The state survives
 * the app process while the user is in the browser.
 */
internal class DefaultAddPaypalViewModel @Inject constructor(
    private val createPaypalClientTokenAction: CreatePaypalClientTokenAction,
    private val startPaypalFlowAction: StartPaypalFlowAction,
    private val completePaypalFlowAction: CompletePaypalFlowAction,
    private val addPaypalPaymentMethodAction: AddPaypalPaymentMethodAction,
    private val savedStateHandle: SavedStateHandle,
) : AddPaypalViewModel() {

    /**
     * The type parameters are the state, the changes fed in, and the side-effect actions the
     * reducer may emit.
     */
    private val knot = knot<State, Change, Action> {
        enableLogging(TAG)

        state {
            // Restores the state that was saved before the process ended; without one, it starts
            // Idle with no error, token or flow data.
            initial = savedStateHandle.get<State>(STATE_KEY) ?: State.Idle(null, null, null)
            // Only Parcelable states can be stored; when the state is not Parcelable, the handle
            // keeps the last one that was.
            watchAll { state -> if (state is Parcelable) savedStateHandle[STATE_KEY] = state }
        }
        changes {
            reduce { change ->
                when (change) {
                    is Change.Refresh -> when (this) {
                        is State.Idle -> when {
                            // Refresh from Idle resumes at the first missing piece. Example: after
                            // storing failed, the state is Idle(message, token, data), so Refresh
                            // goes straight to adding the method with the same data, without a new
                            // PayPal flow. Refresh in the other states, apart from a running flow,
                            // changes nothing.
                            clientToken == null -> State.GettingClientToken + Action.GetClientToken(change.hostActivity)
                            addPaypalMethodData == null ->
                                State.RunningPaypalFlow(clientToken) + Action.StartPaypalFlow(change.hostActivity, clientToken)
                            else -> State.AddingPaypalMethod(clientToken, addPaypalMethodData) + Action.AddPaypalMethod(addPaypalMethodData)
                        }
                        // Back from the browser (or from a new app process): PayPal's answer is due.
                        is State.RunningPaypalFlow -> this + Action.CompletePaypalFlow(change.hostActivity, clientToken)
                        else -> only
                    }
                    is Change.GotClientToken ->
                        State.RunningPaypalFlow(change.clientToken) + Action.StartPaypalFlow(change.hostActivity, change.clientToken)
                    // Both flow-completion changes need a token in the state; without one, they
                    // leave the state as it is and start no action.
                    Change.CompletingPaypalFlow -> when (val clientToken = clientToken) {
                        null -> only
                        else -> State.CompletingPaypalFlow(clientToken).only
                    }
                    is Change.CompletedPaypalFlow -> when (val clientToken = clientToken) {
                        null -> only
                        else -> State.AddingPaypalMethod(clientToken, change.addPaypalMethodData) +
                            Action.AddPaypalMethod(change.addPaypalMethodData)
                    }
                    // Success is final: a later Refresh falls into the branch that changes
                    // nothing. An Error returns to Idle but keeps the token and flow data, so a
                    // retry resumes the failed step.
                    Change.AddedPaypalMethod -> State.Success.only
                    is Change.Error -> State.Idle(change.message, clientToken, addPaypalMethodData).only
                }
            }
        }
        actions {
            // A connectivity failure shows the no-connection text; an unknown error uses its own
            // message, or the generic PayPal setup text when it has none.
            perform<Action.GetClientToken>(flowPerform { action, emit ->
                emit(
                    when (val result = createPaypalClientTokenAction()) {
                        is CreatePaypalClientTokenAction.Result.Success -> Change.GotClientToken(action.hostActivity, result.clientToken)
                        CreatePaypalClientTokenAction.Result.ConnectivityError -> Change.Error(TextRef.stringRes(R.string.common_no_connection))
                        is CreatePaypalClientTokenAction.Result.UnknownError ->
                            Change.Error(result.message ?: TextRef.stringRes(R.string.paypal_setup_error))
                    }
                )
            })
            // The start action and startPaypalFlowAction are handed to StartPaypalFlowCollector;
            // any change it emits goes back into the knot.
            perform<Action.StartPaypalFlow>(flowPerform { action, emit ->
                StartPaypalFlowCollector<Action>(FlowCollector { emit(it) }, startPaypalFlowAction).emit(action)
            })
            // completePaypalFlowAction's emissions are collected by CompletePaypalFlowCollector,
            // which forwards changes through emit.
            perform<Action.CompletePaypalFlow>(flowPerform { action, emit ->
                completePaypalFlowAction(action.hostActivity, action.clientToken)
                    .collect(CompletePaypalFlowCollector(FlowCollector { emit(it) }))
            })
            perform<Action.AddPaypalMethod>(flowPerform { action, emit ->
                val data = action.addPaypalMethodData
                // The nonce is passed first and the secure element second. The Rx result is
                // awaited inside the flow, and its outcome is mapped the same way as the token
                // errors.
                emit(
                    when (val result = addPaypalPaymentMethodAction(data.nonce, data.secureElement).await()) {
                        is PaymentMethodsResult.Success -> Change.AddedPaypalMethod
                        PaymentMethodsResult.ConnectivityError -> Change.Error(TextRef.stringRes(R.string.common_no_connection))
                        is PaymentMethodsResult.UnknownError -> Change.Error(result.message ?: TextRef.stringRes(R.string.paypal_setup_error))
                    }
                )
            })
        }
    }

    init {
        // Registers the knot with the view model's disposables, so it is disposed together with
        // them.
        disposables += knot
    }

    /**
     * Loading shows in every state except Idle and Success, for example while getting the token or
     * adding the method.
     */
    override val loadingVisible: Observable<Boolean> = knot.state.map { it !is State.Idle && it != State.Success }.distinctUntilChanged()

    /**
     * True only for Idle with an error message; distinctUntilChanged suppresses repeats.
     */
    override val retryVisible: Observable<Boolean> = knot.state.map { it.shownError != null }.distinctUntilChanged()

    /**
     * Derived from retryVisible, so the cancel button moves before retry exactly when retry
     * appears.
     */
    override val cancelPosition: Observable<Position> = retryVisible.map { if (it) Position.BeforeRetry else Position.Center }

    /**
     * Emits Unit each time the observed state is Success.
     */
    override val navigateBack: Observable<Unit> = knot.state.filter { it == State.Success }.map { }

    /**
     * Shows the error while one is held, and the connecting text otherwise, including in Idle
     * without an error.
     */
    override val mainText: Observable<TextRef> = knot.state
        .map { it.shownError ?: TextRef.stringRes(R.string.paypal_setup_connecting) }
        .distinctUntilChanged()

    /**
     * The activity travels inside the change so the reducer can pass it to the PayPal actions.
     */
    override fun refresh(hostActivity: FragmentActivity) = knot.change.accept(Change.Refresh(hostActivity))

    /**
     * Only Idle carries a displayable error; every other state yields null.
     */
    private val State.shownError: TextRef? get() = (this as? State.Idle)?.errorMessage
}
