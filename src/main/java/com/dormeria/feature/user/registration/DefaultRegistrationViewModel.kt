/*
 * Drives the sign-up form as a knot. The initial state comes from the provider's data, each setter
 * feeds a Change, and the reducer either updates the form or emits an Action. Action.SignUp runs
 * the sign-up call and always ends in SignUpFinished. Action.Emit and the sign-up outcomes all go
 * through one PublishSubject, which the action outputs split by Signal type. The three field
 * errors stay hidden until a sign-up attempt sets invalidInputFields.
 */
package com.dormeria.feature.user.registration

import android.util.Patterns
import com.dormeria.feature.user.registration.actions.GetInitialRegistrationDataAction
import com.dormeria.feature.user.registration.actions.SignUpAction
import com.dormeria.lib.knot.enableLogging
import com.dormeria.textref.TextRef
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

internal class DefaultRegistrationViewModel @Inject constructor(
    getInitialRegistrationDataAction: GetInitialRegistrationDataAction,
    private val signUpAction: SignUpAction,
) : RegistrationViewModel() {

    /**
     * This carries one-off events. Because it is a PublishSubject, a signal sent while nobody
     * subscribes is lost.
     */
    private val signaler = PublishSubject.create<Signal>()

    /**
     * The knot is added to disposables, so it is torn down together with the view model.
     */
    private val knot: Knot<State, Change> = knot<State, Change, Action> {
        enableLogging("RegistrationViewModel")
        state {
            // The initial state is computed once, when the knot is built.
            initial = getInitialRegistrationDataAction()
        }
        changes {
            reduce { change ->
                when (change) {
                    is Change.FirstName -> copy(firstName = change.value).only
                    is Change.LastName -> copy(lastName = change.value).only
                    is Change.Email -> copy(email = change.value).only
                    is Change.Terms -> copy(terms = change.accepted).only
                    is Change.MinimumAge -> copy(minimumAgeConfirmed = change.confirmed).only
                    is Change.NewsletterRequested -> when (newsletters) {
                        is Newsletter.Offered -> copy(newsletters = Newsletter.Offered(change.requested)).only
                        // Toggling an offer the provider doesn't make leaves the state unchanged.
                        // The same holds for receipts below.
                        Newsletter.NotOffered -> only
                    }
                    is Change.ReceiptsRequested -> when (receipts) {
                        is Receipts.Offered -> copy(receipts = Receipts.Offered(change.requested)).only
                        Receipts.NotOffered -> only
                    }
                    // Field errors show from the first attempt on; terms and age are told once.
                    Change.SignUp -> when {
                        // A click while a request runs is ignored, so only one sign-up is in
                        // flight at a time.
                        signingUp -> only
                        // An invalid field only sets invalidInputFields, and the validation
                        // outputs show the messages. No code here clears the flag, so from then on
                        // the errors follow each edit.
                        !hasValidFields() -> copy(invalidInputFields = true).only
                        !terms -> this + Action.Emit(Signal.Error(TextRef.stringRes(R.string.registration_error_terms)))
                        // The age check applies only when the provider has a minimum age. The
                        // checks run in order: blank names together with unaccepted terms show the
                        // field errors first and the terms message only on a later click. Once
                        // every check passes, the state is marked signingUp and that same state
                        // goes out as the form.
                        minimumAge != null && !minimumAgeConfirmed ->
                            this + Action.Emit(Signal.Error(TextRef.stringRes(R.string.registration_error_minimum_age)))
                        else -> copy(signingUp = true).let { it + Action.SignUp(it) }
                    }
                    // This runs after every sign-up result, success or failure, which hides the
                    // progress and allows another attempt.
                    Change.SignUpFinished -> copy(signingUp = false).only
                    is Change.OpenUrl -> this + Action.Emit(Signal.ShowUrl(change.url(this)))
                }
            }
        }
        actions {
            // switchMapSingle would drop an earlier reply when a new SignUp arrives, but the
            // signingUp guard keeps clicks from producing a second one.
            perform<Action.SignUp> {
                switchMapSingle { action -> signUpAction(action.form) }
                    .map<Change> { result ->
                        when (result) {
                            // Signals are sent here, inside the map, before SignUpFinished reaches
                            // the reducer. A Failure with a null message sends nothing, so the
                            // form only leaves the signing-up state.
                            SignUpAction.Result.Success -> signaler.onNext(Signal.SignUpComplete)
                            is SignUpAction.Result.Failure -> result.message?.let { signaler.onNext(Signal.Error(it)) }
                        }
                        Change.SignUpFinished
                    }
            }
            watch<Action.Emit> { signaler.onNext(it.signal) }
        }
    }.also { disposables += it }

    /**
     * The hint marks e-mail as optional only when the provider doesn't require it.
     */
    override val emailHintText: Observable<TextRef> = knot.state
        .map { TextRef.stringRes(if (it.emailRequired) R.string.profile_email else R.string.registration_email_optional) }
        .distinctUntilChanged()

    override val actionShowError: Observable<TextRef> = signaler.ofType<Signal.Error>().map { it.message }

    /**
     * Mapping to an empty block turns each completion signal into Unit.
     */
    override val actionSignUpComplete: Observable<Unit> = signaler.ofType<Signal.SignUpComplete>().map { }

    /**
     * Missing legal links arrive as empty strings from the initial data. They are dropped here, so
     * a tap on such a link opens nothing.
     */
    override val actionShowUrl: Observable<String> = signaler.ofType<Signal.ShowUrl>()
        .map { it.url }
        .filter { it.isNotEmpty() }

    override val isReceiptsVisible: Observable<Boolean> = knot.state.map { it.receipts is Receipts.Offered }.distinctUntilChanged()

    override val isNewsletterToggleVisible: Observable<Boolean> =
        knot.state.map { it.newsletters is Newsletter.Offered }.distinctUntilChanged()

    /**
     * This is Absent when minimumAge is null. Otherwise it is the confirmation text with the age
     * filled in, for example 16.
     */
    override val ageConfirming: Observable<Optional<TextRef>> = knot.state
        .map { state -> state.minimumAge?.let { TextRef.stringRes(R.string.registration_minimum_age_confirmation, it) }.toOptional() }
        .distinctUntilChanged()

    override val isProgressVisible: Observable<Boolean> = knot.state.map { it.signingUp }.distinctUntilChanged()

    override val progressText: Observable<TextRef> = Observable.just(TextRef.stringRes(R.string.registration_signing_up))

    /**
     * Each error appears only after a sign-up attempt and only while its check fails.
     */
    override val firstNameValidationError = validationError(R.string.registration_error_first_name) { it.firstName.isNotBlank() }

    override val lastNameValidationError = validationError(R.string.registration_error_last_name) { it.lastName.isNotBlank() }

    override val emailValidationError = validationError(R.string.registration_error_email) { it.hasValidEmail() }

    override fun setFirstName(firstName: String) = knot.change.accept(Change.FirstName(firstName))

    override fun setLastName(lastName: String) = knot.change.accept(Change.LastName(lastName))

    override fun setEmailAddress(email: String) = knot.change.accept(Change.Email(email))

    override fun setTosAccepted(accepted: Boolean) = knot.change.accept(Change.Terms(accepted))

    override fun setMinimumAgeConfirmation(confirmed: Boolean) = knot.change.accept(Change.MinimumAge(confirmed))

    override fun setNewsletterRequested(requested: Boolean) = knot.change.accept(Change.NewsletterRequested(requested))

    override fun setReceiptsRequested(requested: Boolean) = knot.change.accept(Change.ReceiptsRequested(requested))

    override fun signUpClicked() = knot.change.accept(Change.SignUp)

    override fun privacyLinkClicked() = knot.change.accept(Change.OpenUrl { it.privacyPolicyUrl })

    override fun termsClicked() = knot.change.accept(Change.OpenUrl { it.termsOfServiceUrl })

    override fun imprintClicked() = knot.change.accept(Change.OpenUrl { it.imprintUrl })

    /**
     * Example: with invalidInputFields true and a blank first name, this emits Present with the
     * message. Typing a name emits Absent, and distinctUntilChanged suppresses repeats.
     */
    private fun validationError(message: Int, isValid: (State) -> Boolean): Observable<Optional<TextRef>> = knot.state
        .map { state -> TextRef.stringRes(message).takeIf { state.invalidInputFields && !isValid(state) }.toOptional() }
        .distinctUntilChanged()
}

private fun State.hasValidEmail(): Boolean =
    if (email.isBlank()) !emailRequired else Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

/**
 * A name made only of whitespace counts as blank.
 */
private fun State.hasValidFields(): Boolean = firstName.isNotBlank() && lastName.isNotBlank() && hasValidEmail()

/**
 * Each Change comes from one input callback, except SignUpFinished, which the sign-up action
 * produces.
 */
private sealed class Change {
    data class FirstName(val value: String) : Change()
    data class LastName(val value: String) : Change()
    data class Email(val value: String) : Change()
    data class Terms(val accepted: Boolean) : Change()
    data class MinimumAge(val confirmed: Boolean) : Change()
    data class NewsletterRequested(val requested: Boolean) : Change()
    data class ReceiptsRequested(val requested: Boolean) : Change()
    object SignUp : Change()
    object SignUpFinished : Change()

    /** Opens the link [url] picks from the form. */
    class OpenUrl(val url: (State) -> String) : Change()
}

/**
 * The work the reducer asks for: the sign-up call with the form as it stood at that moment, or a
 * signal to send.
 */
private sealed class Action {
    data class SignUp(val form: State) : Action()
    data class Emit(val signal: Signal) : Action()
}

/**
 * One-off events, which the outputs pick out by type.
 */
private sealed class Signal {
    data class Error(val message: TextRef) : Signal()
    data class ShowUrl(val url: String) : Signal()
    object SignUpComplete : Signal()
}
