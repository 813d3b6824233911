package com.dormeria.lib.user.pincode

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

/**
 * Checks the SMS code sent to a phone number as soon as it is typed in full, and offers support by
 * e-mail when no code arrives.
 */
abstract class PinCodeViewModel : AutoDisposingViewModel() {
    abstract val actionAuthComplete: Observable<Unit>
    abstract val actionClearPinCode: Observable<Unit>
    abstract val actionErrorMessage: Observable<TextRef>

    /** The support e-mail address to write to. */
    abstract val actionSendForHelp: Observable<String>
    abstract val controlsEnabled: Observable<Boolean>
    abstract val supportVisible: Observable<Boolean>
    abstract val progressVisible: Observable<Boolean>
    abstract val progressText: Observable<TextRef>

    abstract fun setPinCode(pinCode: String)
    abstract fun onHelpClicked()
}
