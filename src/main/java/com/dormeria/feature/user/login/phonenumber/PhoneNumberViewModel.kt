/*
 * Drives the login screen through one knot whose state is only the typed number and whether a code
 * request runs. A send tap becomes a code request carrying the consent choice. Its outcome ends
 * the request and raises one signal to move on, flag the number as invalid or show an error.
 * Legal-link taps leave the state alone and load the page address, which comes back only as a
 * signal. All one-off outputs share a PublishSubject, so a signal sent while nothing observes it
 * is lost.
 */
package com.dormeria.feature.user.login.phonenumber

import com.dormeria.lib.knot.enableLogging
import com.dormeria.textref.TextRef
import com.dormeria.ui.common.actions.RequestPhoneVerificationCodeAction
import com.dormeria.ui.screens.AutoDisposingViewModel
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import se.gustavkarlsson.koptional.Optional

/**
 * The login screen: takes the phone number, has the SMS code sent to it and then moves on to the
 * code; opens the operator's legal pages.
 *
 * [environmentText] names the backend environment, Absent for production.
 */
internal class PhoneNumberViewModel(
    val environmentText: Optional<String>,
    private val phoneNumberActions: PhoneNumberActions,
) : AutoDisposingViewModel() {

    private val signaler = PublishSubject.create<Signal>()

    private val knot: Knot<State, Change> = knot<State, Change, Action> {
        enableLogging("PhoneNumberViewModel")
        state {
            initial = State()
        }
        changes {
            reduce { change ->
                when (change) {
                    is Change.Number -> copy(number = change.number).only
                    is Change.Send -> if (requesting || number.isBlank()) {
                        // This is ignored while a request runs or the number is blank, e.g. "  ";
                        // isSendNumberButtonEnabled applies the same rule, and with it at most one
                        // code request is in flight.
                        only
                    } else {
                        copy(requesting = true) + Action.RequestCode(number, change.usDataTransfer)
                    }
                    // State holds no invalid flag: an invalid number is reported only through the
                    // InvalidNumber signal.
                    Change.RequestFinished -> copy(requesting = false).only
                    is Change.OpenLegalPage -> this + Action.LoadUrl(change.page)
                }
            }
        }
        // switchMapSingle disposes a pending load when a newer action of the same type arrives;
        // this matters only for LoadUrl, since RequestCode is already guarded.
        actions {
            perform<Action.RequestCode> {
                switchMapSingle { action -> phoneNumberActions.requestVerificationCode(action.number, action.usDataTransfer) }
                    .map<Change> { result ->
                        when (result) {
                            is RequestPhoneVerificationCodeAction.Result.Success -> signaler.onNext(Signal.NavigateForward(result.phoneNumber))
                            RequestPhoneVerificationCodeAction.Result.InvalidNumber -> signaler.onNext(Signal.InvalidNumber)
                            is RequestPhoneVerificationCodeAction.Result.Failure -> result.message?.let { signaler.onNext(Signal.Error(it)) }
                        }
                        // Every outcome ends the request, including a failure without a message,
                        // which shows nothing; the map is typed as Change so perform gets an
                        // Observable of Change.
                        Change.RequestFinished
                    }
            }
            // Link taps are not guarded: tapping the privacy policy and then the imprint before
            // the first load returns shows only the imprint.
            perform<Action.LoadUrl> {
                switchMapSingle { action -> phoneNumberActions.getLegalPageUrl(action.page) }
                    .flatMap { result ->
                        when (result) {
                            is PhoneNumberActions.UrlResult.Success -> if (result.url.isNotEmpty()) signaler.onNext(Signal.ShowUrl(result.url))
                            is PhoneNumberActions.UrlResult.Failure -> result.message?.let { signaler.onNext(Signal.Error(it)) }
                        }
                        // Loading yields no change, and an empty address, as getLegalPageUrl
                        // returns for a page without one, shows nothing.
                        Observable.empty<Change>()
                    }
            }
        }
    }.also { disposables += it }

    /** The number in international form, to which the code was sent. */
    val actionNavigateForward: Observable<String> = signaler.ofType<Signal.NavigateForward>().map { it.phoneNumber }

    val isProgressBarVisible: Observable<Boolean> = knot.state.map { it.requesting }.distinctUntilChanged()

    val isNumberInputEnabled: Observable<Boolean> = knot.state.map { !it.requesting }.distinctUntilChanged()

    /**
     * Off exactly when the reducer would ignore a send tap.
     */
    val isSendNumberButtonEnabled: Observable<Boolean> =
        knot.state.map { !it.requesting && it.number.isNotBlank() }.distinctUntilChanged()

    val actionError: Observable<TextRef> = signaler.ofType<Signal.Error>().map { it.message }

    val actionInvalidNumber: Observable<Unit> = signaler.ofType<Signal.InvalidNumber>().map { }

    val actionShowUrl: Observable<String> = signaler.ofType<Signal.ShowUrl>().map { it.url }

    fun onNumberChanged(number: String) = knot.change.accept(Change.Number(number))

    /**
     * The consent choice is taken at tap time and travels with the request instead of being kept
     * in state.
     */
    fun onSendNumberClicked(usDataTransfer: UsDataTransfer) = knot.change.accept(Change.Send(usDataTransfer))

    fun onPrivacyPolicyClicked() = knot.change.accept(Change.OpenLegalPage(PhoneNumberActions.LegalPage.PRIVACY_POLICY))

    fun onTermsOfServiceClicked() = knot.change.accept(Change.OpenLegalPage(PhoneNumberActions.LegalPage.TERMS_OF_SERVICE))

    fun onImprintClicked() = knot.change.accept(Change.OpenLegalPage(PhoneNumberActions.LegalPage.IMPRINT))
}

/**
 * Private to this file, like the change, action and signal types, so only this view model uses
 * them.
 */
private data class State(
    val number: String = "",
    val requesting: Boolean = false,
)

private sealed class Change {
    data class Number(val number: String) : Change()
    data class Send(val usDataTransfer: UsDataTransfer) : Change()
    object RequestFinished : Change()
    data class OpenLegalPage(val page: PhoneNumberActions.LegalPage) : Change()
}

private sealed class Action {
    data class RequestCode(val number: String, val usDataTransfer: UsDataTransfer) : Action()
    data class LoadUrl(val page: PhoneNumberActions.LegalPage) : Action()
}

private sealed class Signal {
    data class NavigateForward(val phoneNumber: String) : Signal()
    object InvalidNumber : Signal()
    data class Error(val message: TextRef) : Signal()
    data class ShowUrl(val url: String) : Signal()
}
