/*
 * Exercises the LogPay payment flow against the test backend. Adding a card while signed in with
 * LogPay first asks for a LogPay account form, and only once the backend accepts it does the app
 * move on to the web page that adds a method. The second test plays that page's part: it posts a
 * card form to the URL the WebView loaded and calls the page's JavaScript bridge, then checks the
 * card list and the server. addCard is the shared entry point for both tests, and each test
 * instance gets its own phone number.
 */
package com.dormeria.feature.payment.logpay

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.dormeria.R
import com.dormeria.feature.payment.logpay.account.ManageLogPayAccountFragment
import com.dormeria.feature.payment.logpay.addpaymentmethod.AddLogPayPaymentMethodFragment
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.PaymentSteps.addLogPayAccount
import com.dormeria.testing.PaymentSteps.fillLogPayAccount
import com.dormeria.testing.PaymentSteps.findText
import com.dormeria.testing.PaymentSteps.methodsOnServer
import com.dormeria.testing.PaymentSteps.openPayments
import com.dormeria.testing.PaymentSteps.signedInWithLogPay
import com.dormeria.testing.PaymentSteps.tap
import com.dormeria.testing.PaymentSteps.tapMenu
import com.dormeria.testing.await
import com.dormeria.ui.screens.payment.cards.CreditCardListFragment
import com.dormeria.ui.screens.payment.main.PaymentsFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Tall enough for the drawer's items below the staging environment's label.
@Config(qualifiers = "h720dp")
@RunWith(AppTestRunner::class)
class LogPayTest {
    /**
     * JUnit builds a fresh instance for each test, so every test gets its own number, and its
     * server-side account and methods stay apart.
     */
    private val phone = Backend.newPhoneNumber()

    /**
     * With LogPay, the credit card list's add button leads to the account form when no account
     * exists yet and to the web form otherwise, as the two tests show.
     */
    private fun App.addCard() {
        openPayments()
        tap("Credit cards")
        awaitScreen<CreditCardListFragment>().requireView().findViewById<View>(R.id.floatingActionButton).performClick()
    }

    @Test
    fun theAccountIsCreatedBeforeTheFirstMethodAndEditedFromTheOverview() {
        val app = signedInWithLogPay(phone)
        app.addCard()
        val form = app.awaitScreen<ManageLogPayAccountFragment>().requireView()
        // The backend refuses a malformed e-mail address; the form stays.
        form.findViewById<EditText>(R.id.emailEditText).setText("alex@example")
        // fillLogPayAccount enters the street and submits the form, as the later edit shows when
        // it returns to Payments; the fields not set here take whatever values it enters.
        app.fillLogPayAccount("Zeil 1")
        await { app.findText("Please enter a valid e-mail address.") }
        // A refused submit must create no account on the server.
        assertNull(Backend.server.logPayAccount(phone))
        form.findViewById<EditText>(R.id.emailEditText).setText("alex@example.com")
        // Only the e-mail is corrected; the other fields keep their values and are resubmitted
        // through the toolbar's continue item.
        app.tapMenu(R.id.continueButton)
        app.awaitScreen<AddLogPayPaymentMethodFragment>()
        // The stored gender and country are the values fillLogPayAccount entered, and the street
        // is the one given here.
        assertEquals(listOf("female", "Zeil 1", "DE"), Backend.server.logPayAccount(phone)!!.let { listOf(it["gender"], it["street"], it["country"]) })
        // The number of screens to leave varies, so Back is pressed until ride creation shows;
        // await waits for a screen to be current after each press.
        while (app.screen !is RideCreationFragment) {
            app.activity.onBackPressed()
            await { app.screen }
        }
        app.openPayments()
        app.tap("LogPay account")
        app.fillLogPayAccount("Hauptwache 2")
        app.awaitScreen<PaymentsFragment>()
        // Editing from the Payments overview must overwrite the stored street rather than add a
        // second account.
        assertEquals("Hauptwache 2", Backend.server.logPayAccount(phone)!!["street"])
    }

    @Test
    fun theWebFormsCompletionAddsTheCard() {
        val app = signedInWithLogPay(phone)
        // With the account already in place, addCard goes straight to the web form.
        addLogPayAccount()
        app.addCard()
        val webView = app.awaitScreen<AddLogPayPaymentMethodFragment>().requireView().findViewById<WebView>(R.id.logPayWebView)
        // lastLoadedUrl stays null until the fragment has loaded the page, so await polls for it.
        val url = await { shadowOf(webView).lastLoadedUrl }
        // What LogPay's page does: its form is sent, then its script tells the app.
        val form = FormBody.Builder().add("number", "4242 4242 4242 4242").build()
        // check throws if the post is refused, and use closes the response.
        OkHttpClient().newCall(Request.Builder().url(url).post(form).build()).execute().use { check(it.isSuccessful) }
        // getJavascriptInterface returns the bridge as a plain Object, so onComplete is looked up
        // and called by reflection, as the page's script would call it.
        shadowOf(webView).getJavascriptInterface("LogpayCompletionJSBridge").let { it.javaClass.getMethod("onComplete").invoke(it) }
        app.awaitScreen<CreditCardListFragment>()
        await { app.findText("Visa •••• 4242") }
        // The server lists methods as type and last four digits, so exactly one card method must
        // exist.
        assertEquals(listOf("CARD 4242"), methodsOnServer(phone))
    }
}
