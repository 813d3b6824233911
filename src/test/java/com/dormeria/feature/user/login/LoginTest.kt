/*
 * Covers the phone-number login screen and its PIN step against the test backend. The first test
 * registers a user and requests a code. A wrong PIN must be refused, with the field cleared and no
 * auth stored, and the sent code must store the user's id and land on ride creation. The second
 * follows the three legal links to their backend pages, then has a too-short number refused after
 * a dialog. The third swaps Rx's computation scheduler for a TestScheduler while the PIN screen is
 * created, advances it to reveal the support link, and checks the mail it starts.
 */
package com.dormeria.feature.user.login

import android.content.Intent
import android.view.View
import com.dormeria.BaseComponent
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.user.login.phonenumber.PhoneNumberFragment
import com.dormeria.lib.user.pincode.PinCodeFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.appPreferences
import com.dormeria.testing.await
import com.dormeria.testing.awaitDialog
import com.dormeria.testing.click
import com.dormeria.testing.requestCode
import com.dormeria.testing.startAtLogin
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class LoginTest {

    @Test
    fun knownNumberLogsInWithTheRightPinAndIsRefusedAWrongOne() {
        val phone = Backend.newPhoneNumber()
        Backend.registerUser(phone)
        App.allowLocation()
        // commit writes synchronously, so the preference is in place before the app starts below.
        appPreferences().edit().putString("selected_product_id", "product_shuttle").commit()
        val app = startAtLogin()
        val pinScreen = app.requestCode(phone)
        // Requesting a code records on the server that this number approved the data transfer.
        assertTrue(Backend.server.usDataTransferApproved(phone))
        val code = Backend.server.smsCode(phone)

        // Chooses a code that cannot equal the sent one.
        pinScreen.binding.pinCodeEditText.setText(if (code == "0000") "1111" else "0000")
        await({ "the wrong code refused" }) { app.texts().find { it == "The code is not correct." } }
        // A refused code empties the field.
        assertEquals("", pinScreen.binding.pinCodeEditText.text.toString())
        assertTrue(app.screen is PinCodeFragment)
        // No auth is stored until the right code is entered.
        assertNull(BaseComponent.instance.userAuthRepository().getUserAuthValue())

        pinScreen.binding.pinCodeEditText.setText(code)
        app.awaitScreen<RideCreationFragment>()
        // The stored auth's user id must equal the id of the backend record.
        assertEquals(Backend.server.user(phone)!!["id"], BaseComponent.instance.userAuthRepository().getUserAuthValue()!!.userId)
    }

    @Test
    fun loginOpensTheLegalPagesAndRefusesAnInvalidNumber() {
        val app = startAtLogin()
        val login = app.screen as PhoneNumberFragment
        with(login.binding) {
            listOf(privacyPolicyTextView to "privacy", termsOfServiceTextView to "terms", imprintTextView to "imprint").forEach { (link, page) ->
                link.performClick()
                // Robolectric records started activities instead of launching them;
                // nextStartedActivity consumes the next recorded one, so each link's intent is
                // checked on its own.
                val opened = await({ "$page opened" }) { shadowOf(app.activity).nextStartedActivity }
                assertEquals(Intent.ACTION_VIEW, opened.action)
                // Each page's URL is the backend base URL plus the legal path for that page.
                assertEquals(Backend.server.baseUrl() + "legal/$page", opened.dataString)
            }
            numberEditText.setText("12")
            sendNumberButton.performClick()
            // Confirms the dialog that appears after sending, after which the number is refused
            // with a field error.
            awaitDialog().click()
            await({ "the number refused" }) { numberEditText.error?.toString() }
            assertEquals(app.activity.getString(R.string.phone_number_error_invalid_number), numberEditText.error)
        }
        assertTrue(app.screen is PhoneNumberFragment)
    }

    @Test
    fun userWithoutCodeMailsTheSupport() {
        val phone = Backend.newPhoneNumber()
        val app = startAtLogin()
        // The PIN screen's clock, to let the time pass after which it offers support.
        val clock = TestScheduler()
        // Installed before requestCode and reset in finally, so only the PIN screen's creation
        // gets the virtual clock, and later code gets the real scheduler even if requestCode
        // throws.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val pinScreen = try {
            app.requestCode(phone)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        val support = pinScreen.binding.verificationNotReceivedTextView
        assertTrue(support.visibility != View.VISIBLE)
        // Advances the virtual clock by 30 seconds instead of waiting in real time.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        await({ "support offered" }) { support.takeIf { it.visibility == View.VISIBLE } }

        support.performClick()
        val chooser = await({ "an e-mail to the support" }) { shadowOf(app.activity).nextStartedActivity }
        // The started activity is a chooser, and the mail intent is wrapped inside it as
        // EXTRA_INTENT.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("support@dormeria.localhost"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The mail body must contain the number the code was requested for.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(phone))

        // A mistyped number is corrected on the login screen.
        pinScreen.binding.editPhonenumberTextView.performClick()
        app.awaitScreen<PhoneNumberFragment>()
    }
}
