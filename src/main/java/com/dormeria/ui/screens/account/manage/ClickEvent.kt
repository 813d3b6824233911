package com.dormeria.ui.screens.account.manage

/**
 * What the user did on the account screen; ManageAccountFragment handles each one.
 */
sealed class ClickEvent {
    object OnBackPressed : ClickEvent()
    object OnNamePressed : ClickEvent()
    object OnPhoneNumberPressed : ClickEvent()
    object OnEmailPressed : ClickEvent()

    /** Applying is done by e-mail to [supportEmail]. */
    data class OnConcessionaryFarePressed(val supportEmail: String) : ClickEvent()
    object OnUserPrivacyPressed : ClickEvent()

    /** Sent only after the user confirmed the deletion dialog. */
    object OnDeleteUserPressed : ClickEvent()
}
