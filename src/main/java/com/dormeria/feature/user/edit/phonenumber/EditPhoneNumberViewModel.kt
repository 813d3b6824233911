package com.dormeria.feature.user.edit.phonenumber

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

/**
 * Takes the new phone number and has an SMS code sent to it; the PIN screen then makes the change.
 */
abstract class EditPhoneNumberViewModel : AutoDisposingViewModel() {
    // Output
    abstract val phoneNumber: Observable<String>

    /** The current phone number of the user. */
    abstract val phoneNumberHint: Observable<String>
    abstract val actionShowError: Observable<TextRef>
    abstract val progressBarVisible: Observable<Boolean>
    abstract val numberInputEnabled: Observable<Boolean>
    abstract val updateButtonEnabled: Observable<Boolean>

    /** The new number in international form, to which the code was sent. */
    abstract val actionNavigateToPinCode: Observable<String>
    abstract val isPhoneNumberInvalid: Observable<Boolean>

    // Input
    abstract fun phoneNumberChanged(number: String)
    abstract fun updateButtonClicked()
}

internal data class State(
    val currentPhoneNumber: String = "",
    val number: String = "",
    val requesting: Boolean = false,
    val invalid: Boolean = false,
)

internal sealed class Change {
    data class CurrentPhoneNumber(val phoneNumber: String) : Change()
    data class Number(val number: String) : Change()
    object Update : Change()
    data class RequestFinished(val invalidNumber: Boolean) : Change()
}

internal sealed class Action {
    data class RequestCode(val number: String) : Action()
}

internal sealed class Signal {
    data class NavigateToPinCode(val phoneNumber: String) : Signal()
    data class Error(val message: TextRef) : Signal()
}
