/*
 * Runs the edit-email screen as a knot state machine. onStart, onChangeEmail and onSave push
 * changes, and reduceChange computes the next state. The Load and Save actions call the email-data
 * and profile-update actions. Every stream the screen reads is derived from knot.state, except
 * save failures, which arrive through actionError.
 */
package com.dormeria.ui.screens.account.editemail

import com.dormeria.domain.user.actions.EditUserProfileAction
import com.dormeria.lib.knot.enableLogging
import com.dormeria.textref.TextRef
import de.halfbit.knot.knot
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DefaultEditEmailViewModel @Inject constructor(
    private val loadEmailDataAction: LoadEmailDataAction,
    private val editUserProfileAction: EditUserProfileAction
) : EditEmailViewModel() {

    private val knot = knot<State, Change, Action> {
        enableLogging(loggTag)

        state {
            initial = State.Initial
        }
        changes {
            reduce { change -> reduceChange(change) }
        }
        actions {
            perform<Action.Load> { loadEmailData(loadEmailDataAction) }
            perform<Action.Save> { saveEmail(editUserProfileAction) { actionError.onNext(it) } }
        }
    }

    init {
        disposables += knot
    }

    /**
     * firstOrError takes only the first user-data state, so later edits never change this value,
     * and it errors if the state stream completes before one arrives.
     */
    override val email = knot.state
        .ofType<State.WithUserData>()
        .map { it.user.email }
        .distinctUntilChanged()
        .firstOrError()

    override val emailHint = knot.state
        .ofType<State.WithUserData>()
        .map { emailHint(it.emailInputRequired) }
        .distinctUntilChanged()
        .firstOrError()

    /**
     * Emits on every Done state.
     */
    override val actionDone = knot.state.ofType<State.Done>().map { Unit }
    override val actionError = PublishSubject.create<TextRef>()

    override val isSaveEnabled = knot.state
        .map { it.isSaveEnabled() }
        .distinctUntilChanged()

    /**
     * Input is disabled only in the UpdatingEmail state.
     */
    override val isInputEnabled = knot.state
        .map { it !is State.UpdatingEmail }
        .distinctUntilChanged()

    override fun onSave() = knot.change.accept(Change.Save)

    override fun onChangeEmail(email: String) = knot.change.accept(Change.Email(email.trim()))

    override fun onStart() = knot.change.accept(Change.Start)

    companion object {
        private const val loggTag = "EditEmailViewModel"
    }
}
