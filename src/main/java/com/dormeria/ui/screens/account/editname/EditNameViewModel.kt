/*
 * Declares the name editing view model's outputs and inputs, and the pieces of its Knot.
 * knotStateReducer sets the initial state. knotChangeReducer turns each Change into a new State
 * and at most one Action. knotActionHandler runs Load and Save against the profile actions and
 * feeds each result back as a Change. The selectors derive the field values and the enabled flags
 * from the state, where the saving flag of WithUserData disables both input and saving while a
 * save runs.
 */
package com.dormeria.ui.screens.account.editname

import com.dormeria.R
import com.dormeria.domain.user.actions.EditUserProfileAction
import com.dormeria.lib.user.actions.GetUserProfileAction
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import de.halfbit.knot.ActionsBuilder
import de.halfbit.knot.KnotBuilder
import de.halfbit.knot.StateBuilder
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Edits the user's first and last name; both must be filled in to save.
 */
abstract class EditNameViewModel : AutoDisposingViewModel() {
    // Output
    abstract val firstName: Single<String>
    abstract val lastName: Single<String>
    abstract val actionDone: Observable<Unit>
    abstract val actionError: Observable<TextRef>
    abstract val isSaveEnabled: Observable<Boolean>
    abstract val isInputEnabled: Observable<Boolean>

    // Input
    abstract fun onSave()
    abstract fun onChangeFirstName(firstName: String)
    abstract fun onChangeLastName(lastName: String)
    abstract fun onStart()
}

internal sealed class State {
    /** The profile is not loaded yet. */
    object Initial : State()

    /**
     * saving is true from an accepted Save until SaveFailed; Saved moves to Done instead.
     */
    data class WithUserData(
        val firstName: String,
        val lastName: String,
        val saving: Boolean = false,
    ) : State()

    /** The new name is saved. */
    object Done : State()
}

internal sealed class Change {
    object Start : Change()
    data class Loaded(val firstName: String, val lastName: String) : Change()
    object LoadFailed : Change()
    data class FirstName(val firstName: String) : Change()
    data class LastName(val lastName: String) : Change()
    object Save : Change()
    object Saved : Change()
    object SaveFailed : Change()
}

internal sealed class Action {
    object Load : Action()
    data class Save(val firstName: String, val lastName: String) : Action()
}

internal val knotStateReducer: StateBuilder<State>.() -> Unit = {
    initial = State.Initial
}

internal val knotChangeReducer: KnotBuilder.ChangesBuilder<State, Change, Action>.() -> Unit = {
    reduce { change ->
        when (change) {
            // A load is triggered only from Initial; later Start changes keep the state.
            Change.Start -> if (this is State.Initial) this + Action.Load else only
            is Change.Loaded -> State.WithUserData(change.firstName, change.lastName).only
            // The state is kept, so from Initial the fields stay unavailable.
            Change.LoadFailed -> only
            is Change.FirstName -> if (this is State.WithUserData) copy(firstName = change.firstName).only else only
            is Change.LastName -> if (this is State.WithUserData) copy(lastName = change.lastName).only else only
            // An empty name is refused: nothing is sent.
            Change.Save -> if (saveEnabledSelector(this) && this is State.WithUserData) {
                copy(saving = true) + Action.Save(firstName, lastName)
            } else {
                only
            }
            // Saved moves to Done from any state.
            Change.Saved -> State.Done.only
            // Clears saving and keeps the entered names for another try.
            Change.SaveFailed -> if (this is State.WithUserData) copy(saving = false).only else only
        }
    }
}

/**
 * Loads the profile and saves the name; failures are shown through actionError.
 */
internal fun DefaultEditNameViewModel.knotActionHandler(): ActionsBuilder<Change, Action>.() -> Unit = {
    perform<Action.Load> {
        // A new Load drops the result of one still running; missing names become empty strings,
        // which keeps saving disabled until both are filled.
        switchMapSingle { getUserProfileAction() }
            .map<Change> { result ->
                when (result) {
                    is GetUserProfileAction.Result.Success ->
                        Change.Loaded(result.userProfile.firstName.orEmpty(), result.userProfile.lastName.orEmpty())
                    // Error publishes a generic message before LoadFailed, while Interrupted fails
                    // without one.
                    GetUserProfileAction.Result.Error -> {
                        actionError.onNext(TextRef.stringRes(R.string.common_error_generic))
                        Change.LoadFailed
                    }
                    GetUserProfileAction.Result.Interrupted -> Change.LoadFailed
                }
            }
    }
    perform<Action.Save> {
        // Both names go out in one profile edit call, and a new Save drops the result of one still
        // running.
        switchMapSingle { action -> editUserProfileAction(firstName = action.firstName, lastName = action.lastName) }
            .map<Change> { result ->
                when (result) {
                    EditUserProfileAction.Result.Success -> Change.Saved
                    // The terms of service dialog is shown app-wide.
                    EditUserProfileAction.Result.TosNotAccepted -> Change.SaveFailed
                    is EditUserProfileAction.Result.Error -> {
                        // The message of the edit result is shown as given.
                        actionError.onNext(result.message)
                        Change.SaveFailed
                    }
                }
            }
    }
}

internal val firstNameSelector: (State.WithUserData) -> String = { it.firstName }

internal val lastNameSelector: (State.WithUserData) -> String = { it.lastName }

/**
 * For example, ("Ann", "Lee", saving = false) gives true; saving = true, a blank name or any state
 * other than WithUserData gives false.
 */
internal val saveEnabledSelector: (State) -> Boolean = {
    it is State.WithUserData && !it.saving && it.firstName.isNotBlank() && it.lastName.isNotBlank()
}

/**
 * Input is off before the load, while a save runs and after Done.
 */
internal val inputEnabledSelector: (State) -> Boolean = { it is State.WithUserData && !it.saving }
