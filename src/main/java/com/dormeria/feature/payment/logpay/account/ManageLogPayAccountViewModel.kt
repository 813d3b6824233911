/*
 * Declares the contract between the LogPay billing form screen and its logic. It has one string
 * stream per text field, the selectable countries and genders, loading and Continue flags, and
 * one-off error and navigation events. It also has one callback per edit plus one for Continue.
 */
package com.dormeria.feature.payment.logpay.account

import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import java.time.LocalDate
import se.gustavkarlsson.koptional.Optional

abstract class ManageLogPayAccountViewModel : AutoDisposingViewModel() {
    abstract val firstName: Observable<String>
    abstract val lastName: Observable<String>
    abstract val email: Observable<String>
    abstract val street: Observable<String>
    abstract val city: Observable<String>
    abstract val zipCode: Observable<String>
    abstract val country: Observable<String>
    abstract val phoneNumber: Observable<String>
    /**
     * Already formatted text for display, not a date; the date itself comes in through
     * onDateOfBirthChanged.
     */
    abstract val dateOfBirth: Observable<CharSequence>
    abstract val gender: Observable<Gender>
    /**
     * Display names; onCountryChanged receives a name, not a code.
     */
    abstract val countries: Observable<List<String>>
    abstract val genders: Observable<List<Gender>>
    abstract val isLoading: Observable<Boolean>
    abstract val isContinueEnabled: Observable<Boolean>
    /**
     * Messages to show once, such as after a failed load or save.
     */
    abstract val actionError: Observable<TextRef>

    /** After saving: the screen that replaces this one, or none to go back. */
    abstract val actionNavigate: Observable<Optional<Destination>>

    /** Loads the form once; [isoCode] names the country to preselect. */
    abstract fun onStart(isoCode: String)
    abstract fun onFirstNameChanged(value: String)
    abstract fun onLastNameChanged(value: String)
    abstract fun onEmailChanged(value: String)
    abstract fun onStreetChanged(value: String)
    abstract fun onCityChanged(value: String)
    abstract fun onZipCodeChanged(value: String)
    abstract fun onCountryChanged(value: String)
    abstract fun onGenderChanged(gender: Gender)
    abstract fun onDateOfBirthChanged(date: LocalDate)
    abstract fun onContinueClicked()
}
