package com.dormeria.feature.user.registration

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

/**
 * The sign-up form of a verified phone number without account: names, e-mail, terms, minimum age
 * and the provider's newsletter and receipts.
 */
internal abstract class RegistrationViewModel : AutoDisposingViewModel() {
    abstract val emailHintText: Observable<TextRef>
    abstract val actionShowError: Observable<TextRef>
    abstract val actionSignUpComplete: Observable<Unit>
    abstract val actionShowUrl: Observable<String>
    abstract val isReceiptsVisible: Observable<Boolean>
    abstract val isNewsletterToggleVisible: Observable<Boolean>

    /** The text of the minimum-age confirmation, Absent when the provider asks for none. */
    abstract val ageConfirming: Observable<Optional<TextRef>>
    abstract val isProgressVisible: Observable<Boolean>
    abstract val progressText: Observable<TextRef>

    /** Each error is Absent while the field is valid or before the first sign-up attempt. */
    abstract val firstNameValidationError: Observable<Optional<TextRef>>
    abstract val lastNameValidationError: Observable<Optional<TextRef>>
    abstract val emailValidationError: Observable<Optional<TextRef>>

    abstract fun setFirstName(firstName: String)
    abstract fun setLastName(lastName: String)
    abstract fun setEmailAddress(email: String)
    abstract fun setTosAccepted(accepted: Boolean)
    abstract fun setMinimumAgeConfirmation(confirmed: Boolean)
    abstract fun setNewsletterRequested(requested: Boolean)
    abstract fun setReceiptsRequested(requested: Boolean)
    abstract fun signUpClicked()
    abstract fun privacyLinkClicked()
    abstract fun termsClicked()
    abstract fun imprintClicked()
}
