/*
 * Drives the screen that asks for a missing email. A Knot state machine loads the profile email,
 * tracks edits, saves through the edit action and moves to Done on success. The fragment pushes
 * input into the knot through onChangeEmail and onConfirmClicked. The reducer turns Save into an
 * Action.Save, and that action's result returns as another change. One-off outcomes (the terms
 * dialog, error text) go through a separate subject, and every exposed stream is derived from the
 * knot's state or from that subject.
 */
package com.dormeria.feature.user.missing.email

import com.dormeria.domain.user.actions.EditUserProfileAction
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.user.actions.GetUserProfileAction
import com.dormeria.textref.TextRef
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

public class DefaultMissingEmailViewModel @Inject constructor(
    private val getUserProfileAction: GetUserProfileAction,
    private val editUserProfileAction: EditUserProfileAction,
) : MissingEmailViewModel() {

    private val knot: Knot<State, Change>

    /**
     * Carries one-off signals. As a PublishSubject it replays nothing, so a signal sent before the
     * fragment subscribes is not seen.
     */
    private val signaler = PublishSubject.create<Signal>()

    init {
        knot = knot<State, Change, Action> {
            enableLogging("MissingEmailViewModel")
            state {
                initial = State.Loading
            }
            changes {
                reduce { change ->
                    when (change) {
                        is Change.UserDataLoaded -> State.WithUserData(email = change.email, isSaving = false).only
                        is Change.Email -> when (this) {
                            is State.WithUserData -> copy(email = change.email).only
                            else -> only
                        }
                        // Only a loaded state can save. It marks saving and emits Action.Save with
                        // the current email, so a click in Loading or Done changes nothing.
                        Change.Save -> when (this) {
                            is State.WithUserData -> copy(isSaving = true) + Action.Save(email)
                            else -> only
                        }
                        // Success replaces whatever state is current with Done.
                        Change.SaveSucceeded -> State.Done.only
                        Change.SaveFailed -> when (this) {
                            is State.WithUserData -> copy(isSaving = false).only
                            else -> only
                        }
                    }
                }
            }
            actions {
                perform<Action.Save> {
                    // switchMapSingle drops the result of an earlier save if another Action.Save
                    // arrives before that save finishes.
                    switchMapSingle { action ->
                        editUserProfileAction(email = action.email)
                            .map { result ->
                                when (result) {
                                    is EditUserProfileAction.Result.Success -> Change.SaveSucceeded
                                    is EditUserProfileAction.Result.TosNotAccepted -> {
                                        // The signal is sent before SaveFailed is returned, so the
                                        // dialog request comes before isSaving is reset.
                                        signaler.onNext(Signal.ShowTosDialog)
                                        Change.SaveFailed
                                    }
                                    is EditUserProfileAction.Result.Error -> {
                                        signaler.onNext(Signal.Error(result.message))
                                        Change.SaveFailed
                                    }
                                }
                            }
                    }
                }
            }
            events {
                source {
                    // Only a successful profile load becomes a change. Other results are filtered
                    // out, and the state stays Loading. A null email becomes an empty string.
                    getUserProfileAction()
                        .toObservable()
                        .ofType<GetUserProfileAction.Result.Success>()
                        .map<Change> { result -> Change.UserDataLoaded(result.userProfile.emailAddress.orEmpty()) }
                }
            }
        }.also {
            disposables += it
        }
    }

    /**
     * Takes only the first loaded email. Later edits also produce WithUserData states, and they
     * are not written back into the field.
     */
    override val email: Single<String> = knot.state
        .ofType<State.WithUserData>()
        .map { it.email }
        .firstOrError()

    override val actionDone: Single<Unit> = knot.state
        .ofType<State.Done>()
        .map { }
        .firstOrError()

    override val actionShowTosDialog: Single<Unit> = signaler
        .ofType<Signal.ShowTosDialog>()
        .map { }
        .firstOrError()

    override val actionError: Observable<TextRef> = signaler
        .ofType<Signal.Error>()
        .map(Signal.Error::message)

    /**
     * Example: an email of "  " with isSaving false gives false, because the check treats blank
     * text as empty.
     */
    override val isConfirmEnabled: Observable<Boolean> = knot.state
        .ofType<State.WithUserData>()
        .map { !it.isSaving && it.email.isNotBlank() }
        .distinctUntilChanged()

    override val isInputEnabled: Observable<Boolean> = knot.state
        .map { it is State.WithUserData && !it.isSaving }
        .distinctUntilChanged()

    override fun onConfirmClicked() {
        knot.change.accept(Change.Save)
    }

    override fun onChangeEmail(email: String) {
        knot.change.accept(Change.Email(email))
    }
}
