/*
 * Declares the e-mail editing view model's outputs and inputs, and the pure state machine behind
 * it. The state goes from Initial to WithUserData after a load, to UpdatingEmail while a save
 * runs, and to Done once it succeeds. reduceChange maps each Change to the next state plus at most
 * one Action. loadEmailData and saveEmail turn the Load and Save actions back into Changes by
 * calling the load and profile-edit actions. isSaveEnabled gates Save, and emailHint builds the
 * field label from the loaded required flag.
 */
package com.dormeria.ui.screens.account.editemail

import android.util.Patterns
import com.dormeria.R
import com.dormeria.domain.user.actions.EditUserProfileAction
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import de.halfbit.knot.Effect
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Edits the user's e-mail address. A new address stays unconfirmed until the user confirms it.
 */
abstract class EditEmailViewModel : AutoDisposingViewModel() {
    // Output
    abstract val email: Single<String>
    abstract val emailHint: Single<TextRef>
    abstract val actionDone: Observable<Unit>
    abstract val actionError: Observable<TextRef>
    abstract val isSaveEnabled: Observable<Boolean>
    abstract val isInputEnabled: Observable<Boolean>

    // Input
    abstract fun onSave()
    abstract fun onChangeEmail(email: String)
    abstract fun onStart()
}

internal sealed class State {
    /** The profile is not loaded yet. */
    object Initial : State()

    /** [emailInputRequired] is the provider's rule that every user must have an address. */
    data class WithUserData(val user: User, val emailInputRequired: Boolean) : State() {
        /**
         * Inverse of emailInputRequired; isSaveEnabled lets a blank address through only when this
         * is true.
         */
        val allowBlank: Boolean get() = !emailInputRequired
    }

    /**
     * Keeps the WithUserData it came from so a failed save can restore the edited address; because
     * it is not WithUserData, Email and Save changes are ignored while the save runs.
     */
    data class UpdatingEmail(val withUserData: WithUserData) : State()

    /** The new address is saved. */
    object Done : State()

    /** [email] is the address as edited. */
    data class User(val email: String)
}

internal sealed class Change {
    object Start : Change()
    data class Loaded(val email: String, val emailInputRequired: Boolean) : Change()
    object LoadFailed : Change()
    data class Email(val email: String) : Change()
    object Save : Change()
    object Saved : Change()
    object SaveFailed : Change()
}

internal sealed class Action {
    object Load : Action()
    data class Save(val email: String) : Action()
}

/**
 * A blank address is valid only when the provider does not require one.
 */
internal fun State.isSaveEnabled(): Boolean = this is State.WithUserData &&
    if (user.email.isBlank()) allowBlank else Patterns.EMAIL_ADDRESS.matcher(user.email).matches()

internal fun State.reduceChange(change: Change): Effect<State, Action> = when (change) {
    // From any state other than Initial, Start keeps the state and sends nothing, so a repeated
    // onStart does not reload.
    Change.Start -> if (this is State.Initial) Effect.WithAction(this, Action.Load) else Effect.WithAction(this)
    is Change.Loaded -> Effect.WithAction(State.WithUserData(State.User(change.email), change.emailInputRequired))
    // The state is kept; from Initial the screen stays without data and isSaveEnabled stays false.
    Change.LoadFailed -> Effect.WithAction(this)
    is Change.Email -> Effect.WithAction(
        if (this is State.WithUserData) copy(user = State.User(change.email)) else this,
    )
    // Only a WithUserData with a valid address is saved; for example, a blank address while
    // emailInputRequired is true keeps the state and sends no action.
    Change.Save -> if (this is State.WithUserData && isSaveEnabled()) {
        Effect.WithAction(State.UpdatingEmail(this), Action.Save(user.email))
    } else {
        Effect.WithAction(this)
    }
    // Saved moves to Done from any state.
    Change.Saved -> Effect.WithAction(State.Done)
    // Unwraps UpdatingEmail back to the data being edited so the user can change it and retry; any
    // other state is kept.
    Change.SaveFailed -> Effect.WithAction(if (this is State.UpdatingEmail) withUserData else this)
}

/**
 * switchMapSingle drops the result of a load still running when a new Load arrives; Success
 * carries the profile's address and the required flag into Loaded.
 */
internal fun Observable<Action.Load>.loadEmailData(loadEmailDataAction: LoadEmailDataAction): Observable<Change> =
    switchMapSingle { loadEmailDataAction() }
        .map { result ->
            when (result) {
                is LoadEmailDataAction.Result.Success ->
                    Change.Loaded(result.userProfile.emailAddress, result.isEmailRequired)
                // No error text is sent on failure.
                LoadEmailDataAction.Result.Failure -> Change.LoadFailed
            }
        }

/**
 * Like the load, a new Save drops the result of one still running; only an Error result calls
 * onError, and TosNotAccepted fails without a message here.
 */
internal fun Observable<Action.Save>.saveEmail(
    editUserProfileAction: EditUserProfileAction,
    onError: (TextRef) -> Unit,
): Observable<Change> =
    switchMapSingle { action -> editUserProfileAction(email = action.email) }
        .map { result ->
            when (result) {
                EditUserProfileAction.Result.Success -> Change.Saved
                // The terms of service dialog is shown app-wide.
                EditUserProfileAction.Result.TosNotAccepted -> Change.SaveFailed
                is EditUserProfileAction.Result.Error -> {
                    // onError runs before SaveFailed is emitted.
                    onError(result.message)
                    Change.SaveFailed
                }
            }
        }

/**
 * The field's label; a required address is marked with a star.
 */
internal fun emailHint(emailInputRequired: Boolean): TextRef = if (emailInputRequired) {
    // The label text and the star text are joined by one space through the "%s %s" format.
    TextRef.string("%s %s", TextRef.stringRes(R.string.profile_email), TextRef.stringRes(R.string.common_star_required))
} else {
    TextRef.stringRes(R.string.profile_email)
}
