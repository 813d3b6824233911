/*
 * Runs the SEPA form as a knot whose State holds the fields and a Step. Calls from the UI become
 * Changes, and the reducer moves Step from Loading through Editing, Creating and Confirming to
 * Complete. Along the way it asks for Create and Save Actions, which call AddSepaActions and feed
 * their results back as Changes. Messages for the user go out through actionShowError and the
 * confirmation step through fragmentSteps; every other output is read from the knot's state.
 */
package com.dormeria.feature.payment.stripe.addsepa

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.feature.payment.stripe.R
import com.dormeria.feature.payment.stripe.errorMessage
import com.dormeria.lib.event.EventPublisher
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.logger.logWarn
import com.dormeria.textref.TextRef
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The form starts with the user's name and e-mail. Saving asks the backend for a setup intent,
 * Stripe confirms the account from the screen, and the confirmed account is stored.
 */
class DefaultAddSepaViewModel @Inject constructor(
    actions: AddSepaActions,
) : AddSepaViewModel() {

    /**
     * The Create and Save actions and a failed initial load write here. As a PublishSubject, it
     * loses any message emitted while nobody is subscribed.
     */
    override val actionShowError = PublishSubject.create<TextRef>()

    /**
     * Carries the Stripe confirmation step out to actionBorrowFragment; the screen runs it and
     * reports the activity result back through onSepaConfirmed.
     */
    private val fragmentSteps = EventPublisher.create<suspend (Fragment) -> Unit>()

    /**
     * Must stay above the outputs below, which read knot while the object is being constructed;
     * placed beneath them, they would find it uninitialised.
     */
    private val knot = knot<State, Change, Action> {
        enableLogging(TAG)

        state {
            initial = State()
        }
        changes {
            reduce { change ->
                when (change) {
                    is Change.Loaded -> copy(
                        name = change.data.name,
                        email = change.data.email,
                        mandateText = change.data.mandateText,
                        step = Step.Editing,
                    ).only
                    // A failed load still opens the form, with an empty name and e-mail.
                    Change.LoadingFailed -> copy(step = Step.Editing).only
                    is Change.Name -> copy(name = change.value).only
                    is Change.Email -> copy(email = change.value).only
                    is Change.Iban -> copy(iban = change.value).only
                    Change.Save -> when {
                        // Save does nothing unless name, e-mail and IBAN are all non-blank. Name
                        // and e-mail are trimmed but the IBAN is sent as typed, e.g. the name "
                        // Ana " goes out as "Ana".
                        isComplete -> copy(step = Step.Creating) + Action.Create(iban, name.trim(), email.trim())
                        else -> only
                    }
                    is Change.Created -> copy(step = if (change.result is SepaCreationResult.Success) Step.Confirming else Step.Editing).only
                    is Change.Confirmed -> this + Action.Save(change.requestCode, change.data)
                    is Change.Saved -> copy(step = if (change.result is PaymentMethodsResult.Success) Step.Complete else Step.Editing).only
                }
            }
        }
        actions {
            perform<Action.Create> {
                // switchMapSingle drops a pending request when a newer Create arrives, so only the
                // latest result becomes Created. On success the step is published before the
                // reducer sees Created.
                switchMapSingle { actions.createSepaDebit(it.iban, it.name, it.email) }
                    .doOnNext { result ->
                        when (result) {
                            is SepaCreationResult.Success -> fragmentSteps.publish(result.confirmSetup)
                            is SepaCreationResult.Error -> result.message?.let(actionShowError::onNext)
                        }
                    }
                    .map { Change.Created(it) }
            }
            perform<Action.Save> {
                // If saveSepaDebit completes empty, no Saved change follows and the step stays as
                // it was.
                switchMapMaybe { actions.saveSepaDebit(it.requestCode, it.data) }
                    .doOnNext { result -> result.errorMessage()?.let(actionShowError::onNext) }
                    .map { Change.Saved(it) }
            }
        }
        events {
            source {
                actions.loadInitialData()
                    .map<Change> { Change.Loaded(it) }
                    .doOnError { throwable ->
                        logWarn(TAG, throwable)
                        // A load failure is logged and shown as the generic error, then replaced
                        // by LoadingFailed, so the stream completes normally.
                        actionShowError.onNext(TextRef.stringRes(R.string.common_error_generic))
                    }
                    .onErrorReturnItem(Change.LoadingFailed)
                    .toObservable()
            }
        }
    }

    init {
        // Adds the knot to the view model's disposables so it is disposed along with them.
        disposables += knot
    }

    override val inputsEnabled: Observable<Boolean> = knot.state.map { it.step == Step.Editing }.distinctUntilChanged()
    override val name: Observable<String> = knot.state.map { it.name }.distinctUntilChanged()
    override val email: Observable<String> = knot.state.map { it.email }.distinctUntilChanged()
    override val iban: Observable<String> = knot.state.map { it.iban }.distinctUntilChanged()
    override val mandateText: Observable<TextRef> = knot.state.map { it.mandateText }.distinctUntilChanged()
    override val saveButtonEnabled: Observable<Boolean> =
        knot.state.map { it.step == Step.Editing && it.isComplete }.distinctUntilChanged()
    /**
     * The spinner shows in the Loading, Creating and Confirming steps.
     */
    override val loadingVisible: Observable<Boolean> =
        knot.state.map { it.step != Step.Editing && it.step != Step.Complete }.distinctUntilChanged()
    override val actionBorrowFragment: Observable<suspend (Fragment) -> Unit> = fragmentSteps.events
    /**
     * Not deduplicated: it emits for every state seen while the step is Complete, not only when
     * the step first becomes Complete.
     */
    override val actionComplete: Observable<Unit> = knot.state.filter { it.step == Step.Complete }.map { }

    override fun nameValueUpdated(value: String) = knot.change.accept(Change.Name(value))
    override fun emailValueUpdated(value: String) = knot.change.accept(Change.Email(value))
    override fun ibanValueUpdated(value: String) = knot.change.accept(Change.Iban(value))
    override fun onSaveClicked() = knot.change.accept(Change.Save)
    override fun onSepaConfirmed(requestCode: Int, data: Intent?) = knot.change.accept(Change.Confirmed(requestCode, data))

    /**
     * Editing is the only step that accepts input and enables saving.
     */
    private enum class Step { Loading, Editing, Creating, Confirming, Complete }

    private data class State(
        val name: String = "",
        val email: String = "",
        val iban: String = "",
        val mandateText: TextRef = TextRef.EMPTY,
        val step: Step = Step.Loading,
    ) {
        /**
         * A blank field counts as missing, so a field of only spaces keeps the form incomplete.
         */
        val isComplete: Boolean get() = name.isNotBlank() && email.isNotBlank() && iban.isNotBlank()
    }

    private sealed class Change {
        data class Loaded(val data: AddSepaActions.InitialData) : Change()
        object LoadingFailed : Change()
        data class Name(val value: String) : Change()
        data class Email(val value: String) : Change()
        data class Iban(val value: String) : Change()
        object Save : Change()
        data class Created(val result: SepaCreationResult) : Change()
        data class Confirmed(val requestCode: Int, val data: Intent?) : Change()
        data class Saved(val result: PaymentMethodsResult) : Change()
    }

    private sealed class Action {
        data class Create(val iban: String, val name: String, val email: String) : Action()
        data class Save(val requestCode: Int, val data: Intent?) : Action()
    }

    private companion object {
        const val TAG = "AddSepaViewModel"
    }
}
