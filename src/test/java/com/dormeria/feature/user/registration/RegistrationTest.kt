/*
 * Covers registration for a phone number the backend does not know, where logging in leads to the
 * registration form. startRegistration allows location, stores the selected product, starts at
 * login and logs in, returning the app and the awaited form. One test fills every field, taps all
 * four toggles, declines the tracking and marketing primers and checks the stored user record. The
 * other submits invalid input and checks the three field errors, then the terms and minimum-age
 * messages in that order. It then follows the privacy link and checks that no user was created.
 */
package com.dormeria.feature.user.registration

import android.widget.CompoundButton
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.tracking.primer.TrackingPrimerFragment
import com.dormeria.marketing.primer.MarketingPrimerFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.appPreferences
import com.dormeria.testing.await
import com.dormeria.testing.logIn
import com.dormeria.testing.startAtLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class RegistrationTest {

    /**
     * Clicks the CompoundButton with id toggle inside the custom view.
     */
    private fun RegistrationToggleView.tap() = findViewById<CompoundButton>(R.id.toggle).performClick()

    /** A new number logged in: the registration form shows. */
    private fun startRegistration(phone: String): Pair<App, RegistrationFragment> {
        App.allowLocation()
        appPreferences().edit().putString("selected_product_id", "product_shuttle").commit()
        val app = startAtLogin()
        app.logIn(phone)
        // The screen type for awaitScreen is inferred from the declared return type, Pair<App,
        // RegistrationFragment>.
        return app to app.awaitScreen()
    }

    @Test
    fun newNumberRegistersAndLandsOnRideCreation() {
        val phone = Backend.newPhoneNumber()
        val (app, form) = startRegistration(phone)
        with(form.binding) {
            firstNameTextField.setText("Robin")
            lastNameTextField.setText("Rider")
            emailTextField.setText("robin@example.com")
            tosToggle.tap()
            minimumAgeConfirmationToggle.tap()
            newsletterToggle.tap()
            receiptToggle.tap()
            signUpButton.performClick()
        }
        // The start-up primers of a new user come next.
        await({ "tracking primer asking" }) { app.awaitScreen<TrackingPrimerFragment>().takeIf { it.binding.denyButton.isEnabled } }.binding.denyButton.performClick()
        app.awaitScreen<MarketingPrimerFragment>().binding.declineButton.performClick()
        app.awaitScreen<RideCreationFragment>()
        val user = Backend.server.user(phone)!!
        // Newsletter and receipts come out true because each toggle was tapped once.
        assertEquals(listOf("Robin", "Rider", "robin@example.com", true, true),
            listOf(user["first_name"], user["last_name"], user["email"], user["newsletter_enabled"], user["receipts_enabled"]))
    }

    @Test
    fun formRefusesInvalidFieldsAndAsksForTermsAndAge() {
        val phone = Backend.newPhoneNumber()
        val (app, form) = startRegistration(phone)
        // Local helper that waits for a string resource's text among all shown texts; that same
        // text serves as the failure message.
        fun awaitMessage(text: Int) = await({ app.activity.getString(text) }) { app.texts().find { it == app.activity.getString(text) } }
        with(form.binding) {
            assertEquals(app.activity.getString(R.string.registration_email_optional), emailTextInputLayout.hint)
            emailTextField.setText("robin@")
            signUpButton.performClick()
            // Once the e-mail error shows, all three layout errors are compared at once.
            await({ "the field errors" }) { emailTextInputLayout.error }
            assertEquals(
                listOf(R.string.registration_error_first_name, R.string.registration_error_last_name, R.string.registration_error_email)
                    .map { app.activity.getString(it) },
                listOf(firstNameTextInputLayout.error, lastNameTextInputLayout.error, emailTextInputLayout.error).map { it.toString() },
            )
            firstNameTextField.setText("Robin")
            lastNameTextField.setText("Rider")
            // An empty e-mail is accepted, as the hint marks the field optional, and clearing it
            // removes the error.
            emailTextField.setText("")
            await({ "the e-mail error cleared" }) { emailTextInputLayout.takeIf { it.error == null } }
            signUpButton.performClick()
            // With the fields valid, the terms toggle is checked first. Tapping it moves the
            // refusal on to the minimum-age toggle, so the two messages come in this order.
            awaitMessage(R.string.registration_error_terms)
            tosToggle.tap()
            signUpButton.performClick()
            awaitMessage(R.string.registration_error_minimum_age)
        }
        form.binding.privacyPolicyLink.performClick()
        assertEquals(Backend.server.baseUrl() + "legal/privacy", await { shadowOf(app.activity).nextStartedActivity }.dataString)
        // None of the refused attempts created a user on the server.
        assertNull(Backend.server.user(phone))
    }
}
