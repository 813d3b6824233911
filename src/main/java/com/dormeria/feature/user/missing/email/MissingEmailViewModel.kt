package com.dormeria.feature.user.missing.email

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Asks the user for the e-mail address the provider requires and saves it to the profile.
 */
abstract class MissingEmailViewModel : AutoDisposingViewModel() {

    /** The address the profile holds when the screen opens, "" when there is none. */
    abstract val email: Single<String>

    /** Succeeds once the address is saved; the screen is then done. */
    abstract val actionDone: Single<Unit>

    /** Succeeds when the user must accept the current terms of service before saving. */
    abstract val actionShowTosDialog: Single<Unit>

    abstract val actionError: Observable<TextRef>
    abstract val isConfirmEnabled: Observable<Boolean>
    abstract val isInputEnabled: Observable<Boolean>

    abstract fun onConfirmClicked()
    abstract fun onChangeEmail(email: String)
}

internal sealed class State {
    object Loading : State()
    data class WithUserData(val email: String, val isSaving: Boolean) : State()
    object Done : State()
}

internal sealed class Change {
    data class UserDataLoaded(val email: String) : Change()
    data class Email(val email: String) : Change()
    object Save : Change()
    object SaveSucceeded : Change()
    object SaveFailed : Change()
}

internal sealed class Action {
    data class Save(val email: String) : Action()
}

internal sealed class Signal {
    object ShowTosDialog : Signal()
    data class Error(val message: TextRef) : Signal()
}
