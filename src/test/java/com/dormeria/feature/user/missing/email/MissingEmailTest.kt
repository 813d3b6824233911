/*
 * Checks that a signed-in user with no e-mail on record is stopped at the missing-e-mail screen
 * when the backend requires an e-mail. The test sets the backend flag, registers a user without
 * e-mail, stores its auth directly and starts the app. An invalid address is refused without
 * changing the server. A valid one is saved and leads on to ride creation. The @After hook clears
 * the flag again so later tests see the default.
 */
package com.dormeria.feature.user.missing.email

import com.dormeria.BaseComponent
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.plugins.authorization.UserAuth
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.appPreferences
import com.dormeria.testing.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MissingEmailTest {

    @After
    fun noLongerRequired() = Backend.server.setUserEmailRequired(false)

    @Test
    fun userWithoutEmailIsAskedForItAndAnInvalidOneIsRefused() {
        Backend.server.setUserEmailRequired(true)
        val phone = Backend.newPhoneNumber()
        val (token, userId) = Backend.registerUser(phone, email = null)
        App.allowLocation()
        // Storing the auth directly lets the app start signed in without going through login.
        BaseComponent.instance.userAuthRepository().setUserAuth(UserAuth(token, userId))
        appPreferences().edit().putString("selected_product_id", "product_shuttle").commit()
        val app = App()
        with(app.awaitScreen<MissingEmailFragment>().binding) {
            await({ "the input enabled" }) { emailInput.takeIf { it.isEnabled } }
            // The confirm button is still disabled while the field is empty.
            assertFalse(confirmButton.isEnabled)
            emailInput.setText("robin@")
            confirmButton.performClick()
            await({ "the address refused" }) { app.texts().find { it == "Please enter a valid e-mail address." } }
            // The refused address never reaches the server.
            assertNull(Backend.server.user(phone)!!["email"])

            emailInput.setText("robin@example.com")
            confirmButton.performClick()
        }
        app.awaitScreen<RideCreationFragment>()
        assertEquals("robin@example.com", Backend.server.user(phone)!!["email"])
    }
}
