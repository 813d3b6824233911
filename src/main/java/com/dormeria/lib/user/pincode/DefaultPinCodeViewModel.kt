/*
 * Runs the SMS code screen on a knot. Input enters as PinCode changes, and a complete code sets
 * authenticating and starts the check unless one is already running. Results leave in two ways:
 * success, an error text or the support address go through signaler to the action streams, while a
 * failure also feeds AuthenticationFailed back into the state. A timer makes the support link
 * visible, and Help looks up the address to send for help.
 */
package com.dormeria.lib.user.pincode

import com.dormeria.dagger.Computation
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.user.pincode.actions.AuthenticateAction
import com.dormeria.lib.user.pincode.actions.GetSupportEmailAddressAction
import com.dormeria.textref.TextRef
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** The SMS codes have four digits. */
private const val PIN_CODE_LENGTH = 4

/** How long a code may take before the support link shows. */
private const val SUPPORT_DELAY_SECONDS = 30L

class DefaultPinCodeViewModel @Inject constructor(
    private val phoneNumber: String,
    private val authenticateAction: AuthenticateAction,
    private val getSupportEmailAddressAction: GetSupportEmailAddressAction,
    @Computation private val computationScheduler: Scheduler,
) : PinCodeViewModel() {

    /**
     * Declared before knot, so it exists before any knot action can emit. A PublishSubject drops
     * signals sent while nobody subscribes.
     */
    private val signaler = PublishSubject.create<Signal>()

    /**
     * Disposed together with the view model through disposables.
     */
    private val knot: Knot<State, Change> = knot<State, Change, Action> {
        enableLogging("PinCodeViewModel")
        state {
            initial = State()
        }
        changes {
            reduce { change ->
                when (change) {
                    // A full code is checked at once; typing while it is checked changes nothing.
                    is Change.PinCode -> when {
                        // Checked first, so even a full code that arrives during a check is
                        // dropped rather than queued.
                        authenticating -> only
                        // Only exactly four characters start a check: for example, 123 waits and
                        // 12345 is ignored.
                        change.pinCode.length == PIN_CODE_LENGTH -> copy(authenticating = true) + Action.Authenticate(change.pinCode)
                        else -> only
                    }
                    // Re-enables input and keeps supportVisible as it was.
                    Change.AuthenticationFailed -> copy(authenticating = false).only
                    Change.SupportAvailable -> copy(supportVisible = true).only
                    // The state stays the same; each tap starts a lookup.
                    Change.Help -> this + Action.LoadSupportEmail
                }
            }
        }
        actions {
            perform<Action.Authenticate> {
                // switchMapSingle would drop an older check's result, but the reducer allows no
                // new check while one runs.
                switchMapSingle { action -> authenticateAction(phoneNumber, action.pinCode) }
                    .flatMap { result ->
                        when (result) {
                            AuthenticateAction.Result.Success -> {
                                signaler.onNext(Signal.AuthComplete)
                                Observable.empty<Change>()
                            }
                            is AuthenticateAction.Result.Failure -> {
                                // A failure without a message still clears the code; when there is
                                // an error signal, it goes out first.
                                result.message?.let { signaler.onNext(Signal.Error(it)) }
                                signaler.onNext(Signal.ClearPinCode)
                                // Only a failure changes state; success keeps authenticating set.
                                Observable.just<Change>(Change.AuthenticationFailed)
                            }
                        }
                    }
            }
            perform<Action.LoadSupportEmail> {
                switchMapSingle { getSupportEmailAddressAction() }
                    .flatMap { result ->
                        when (result) {
                            is GetSupportEmailAddressAction.Result.Success -> signaler.onNext(Signal.SendForHelp(result.emailAddress))
                            is GetSupportEmailAddressAction.Result.Failure -> result.message?.let { signaler.onNext(Signal.Error(it)) }
                        }
                        // The lookup's outcome leaves only through signaler and never changes
                        // state.
                        Observable.empty<Change>()
                    }
            }
        }
        events {
            source {
                // Emits once, SUPPORT_DELAY_SECONDS after the events source is subscribed, on the
                // injected computation scheduler.
                Observable.timer(SUPPORT_DELAY_SECONDS, TimeUnit.SECONDS, computationScheduler).map { Change.SupportAvailable }
            }
        }
    }.also { disposables += it }

    /**
     * map { } turns each matching signal into Unit.
     */
    override val actionAuthComplete: Observable<Unit> = signaler.ofType<Signal.AuthComplete>().map { }

    override val actionClearPinCode: Observable<Unit> = signaler.ofType<Signal.ClearPinCode>().map { }

    override val actionErrorMessage: Observable<TextRef> = signaler.ofType<Signal.Error>().map { it.message }

    override val actionSendForHelp: Observable<String> = signaler.ofType<Signal.SendForHelp>().map { it.emailAddress }

    /**
     * Input is enabled exactly while no code is being checked. distinctUntilChanged hides
     * emissions caused by supportVisible alone.
     */
    override val controlsEnabled: Observable<Boolean> = knot.state.map { !it.authenticating }.distinctUntilChanged()

    override val supportVisible: Observable<Boolean> = knot.state.map { it.supportVisible }.distinctUntilChanged()

    override val progressVisible: Observable<Boolean> = knot.state.map { it.authenticating }.distinctUntilChanged()

    /**
     * A constant; each subscriber gets the text once.
     */
    override val progressText: Observable<TextRef> = Observable.just(TextRef.stringRes(R.string.sms_code_checking))

    override fun setPinCode(pinCode: String) = knot.change.accept(Change.PinCode(pinCode))

    override fun onHelpClicked() = knot.change.accept(Change.Help)
}

/** After a successful check the screen closes, so [authenticating] stays true. */
private data class State(
    val authenticating: Boolean = false,
    val supportVisible: Boolean = false,
)

private sealed class Change {
    data class PinCode(val pinCode: String) : Change()
    object AuthenticationFailed : Change()
    object SupportAvailable : Change()
    object Help : Change()
}

private sealed class Action {
    data class Authenticate(val pinCode: String) : Action()
    object LoadSupportEmail : Action()
}

/**
 * Each subtype feeds exactly one of the action streams above.
 */
private sealed class Signal {
    object AuthComplete : Signal()
    object ClearPinCode : Signal()
    data class Error(val message: TextRef) : Signal()
    data class SendForHelp(val emailAddress: String) : Signal()
}
