/*
 * Runs the edit-phone-number screen on one knot. Typing and the update tap arrive as changes. The
 * reducer starts a code request only when none is running and the number is not blank, and the
 * request's outcome comes back as a change that ends it. State outputs are projections of the knot
 * state with repeats dropped, while navigation to the PIN screen and errors go out once through a
 * PublishSubject, so a signal sent while nothing observes it is lost. The profile's phone number
 * streams in as an event source and fills the hint.
 */
package com.dormeria.feature.user.edit.phonenumber

import com.dormeria.feature.user.edit.phonenumber.actions.GetPhoneNumberAction
import com.dormeria.textref.TextRef
import com.dormeria.ui.common.actions.RequestPhoneVerificationCodeAction
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

internal class DefaultEditPhoneNumberViewModel @Inject constructor(
    private val requestPhoneVerificationCodeAction: RequestPhoneVerificationCodeAction,
    private val getPhoneNumberAction: GetPhoneNumberAction,
) : EditPhoneNumberViewModel() {

    private val signaler = PublishSubject.create<Signal>()

    private val knot: Knot<State, Change> = knot<State, Change, Action> {
        state {
            initial = State()
            watchAll(StateLogger)
        }
        changes {
            watchAll(ChangeLogger)
            reduce { change ->
                when (change) {
                    is Change.CurrentPhoneNumber -> copy(currentPhoneNumber = change.phoneNumber).only
                    is Change.Number -> copy(number = change.number, invalid = false).only
                    // This is ignored while a request runs or the number is blank, e.g. "  ", so a
                    // double tap cannot start a second request; updateButtonEnabled applies the
                    // same rule.
                    Change.Update -> if (requesting || number.isBlank()) {
                        only
                    } else {
                        copy(requesting = true) + Action.RequestCode(number)
                    }
                    is Change.RequestFinished -> copy(requesting = false, invalid = change.invalidNumber).only
                }
            }
        }
        actions {
            watchAll(ActionLogger)
            perform<Action.RequestCode> {
                // switchMapSingle would drop an older result when a new action arrives, but the
                // reducer's guard keeps at most one request in flight.
                switchMapSingle { action -> requestPhoneVerificationCodeAction(action.number) }
                    .map { result ->
                        when (result) {
                            is RequestPhoneVerificationCodeAction.Result.Success ->
                                signaler.onNext(Signal.NavigateToPinCode(result.phoneNumber))
                            // No signal is sent here: an invalid number reaches the screen as
                            // RequestFinished(true), which sets the invalid flag.
                            RequestPhoneVerificationCodeAction.Result.InvalidNumber -> Unit
                            is RequestPhoneVerificationCodeAction.Result.Failure ->
                                result.message?.let { signaler.onNext(Signal.Error(it)) }
                        }
                        // Every outcome ends the request, and a failure without a message shows
                        // nothing. Only InvalidNumber marks the number invalid, and the next typed
                        // change clears it again.
                        Change.RequestFinished(result == RequestPhoneVerificationCodeAction.Result.InvalidNumber)
                    }
            }
        }
        events {
            // Each number the profile action emits replaces currentPhoneNumber, and with it the
            // hint.
            source { getPhoneNumberAction().map { Change.CurrentPhoneNumber(it) } }
        }
    }.also { disposables += it }

    override val phoneNumber: Observable<String> = knot.state.map { it.number }.distinctUntilChanged()

    override val phoneNumberHint: Observable<String> = knot.state.map { it.currentPhoneNumber }.distinctUntilChanged()

    override val actionShowError: Observable<TextRef> = signaler.ofType<Signal.Error>().map { it.message }

    override val progressBarVisible: Observable<Boolean> = knot.state.map { it.requesting }.distinctUntilChanged()

    override val numberInputEnabled: Observable<Boolean> = knot.state.map { !it.requesting }.distinctUntilChanged()

    /**
     * Same rule the reducer applies to Update, so the button is off exactly when a tap would be
     * ignored.
     */
    override val updateButtonEnabled: Observable<Boolean> =
        knot.state.map { !it.requesting && it.number.isNotBlank() }.distinctUntilChanged()

    override val actionNavigateToPinCode: Observable<String> =
        signaler.ofType<Signal.NavigateToPinCode>().map { it.phoneNumber }

    /**
     * True from an InvalidNumber result until the user edits the number.
     */
    override val isPhoneNumberInvalid: Observable<Boolean> = knot.state.map { it.invalid }.distinctUntilChanged()

    override fun phoneNumberChanged(number: String) = knot.change.accept(Change.Number(number))

    override fun updateButtonClicked() = knot.change.accept(Change.Update)
}
