/*
 * Tests the PayPal list of the payments section for a user signed in through signedInWithLogPay.
 * One test adds an account through PaymentSteps and removes it from its row. The other starts from
 * the list's add button and goes through the billing-details form first. It then waits for the
 * PayPal flow to be recorded as started before bringing the activity back.
 */
package com.dormeria.ui.screens.payment.paypal

import android.view.View
import com.braintreepayments.api.LocalPayPalFlows
import com.dormeria.R
import com.dormeria.feature.payment.logpay.account.ManageLogPayAccountFragment
import com.dormeria.lib.paypal.AddPaypalPaymentMethodFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.PaymentSteps.addMethod
import com.dormeria.testing.PaymentSteps.confirm
import com.dormeria.testing.PaymentSteps.fillLogPayAccount
import com.dormeria.testing.PaymentSteps.findText
import com.dormeria.testing.PaymentSteps.methodsOnServer
import com.dormeria.testing.PaymentSteps.openPayments
import com.dormeria.testing.PaymentSteps.signedInWithLogPay
import com.dormeria.testing.PaymentSteps.tap
import com.dormeria.testing.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Tall enough for the drawer's items below the staging environment's label.
@Config(qualifiers = "h720dp")
@RunWith(AppTestRunner::class)
class PaypalTest {
    /**
     * One number per test instance, so methodsOnServer reads only this test's methods.
     */
    private val phone = Backend.newPhoneNumber()

    private fun App.openPaypal(): PaypalListFragment {
        openPayments()
        tap("PayPal")
        return awaitScreen()
    }

    @Test
    fun aPaypalAccountIsListedAndRemoved() {
        val app = signedInWithLogPay(phone)
        addMethod("PAYPAL", paypalNonce = "fake-paypal-nonce")
        val list = app.openPaypal().requireView()
        val fab = list.findViewById<View>(R.id.floatingActionButton)
        val row = await { app.findText("alex@example.com") }.parent as View
        // The add button stays hidden while an account is listed and must show again once it is
        // removed.
        assertEquals(View.GONE, fab.visibility)
        row.findViewById<View>(R.id.deleteButton).performClick()
        confirm()
        await { Unit.takeIf { fab.visibility == View.VISIBLE } }
        assertEquals(null, app.findText("alex@example.com"))
        assertEquals(emptyList<String>(), methodsOnServer(phone))
    }

    @Test
    fun paypalIsAddedThroughTheStandInOnceTheLogPayAccountExists() {
        val app = signedInWithLogPay(phone)
        app.openPaypal().requireView().findViewById<View>(R.id.floatingActionButton).performClick()
        // Without a LogPay account the billing details come first, then PayPal.
        app.awaitScreen<ManageLogPayAccountFragment>()
        app.fillLogPayAccount("Zeil 1")
        app.awaitScreen<AddPaypalPaymentMethodFragment>()
        await { app.findText("Connecting to PayPal…") }
        // Back from PayPal's browser page, once the app has sent the user there.
        val started = LocalPayPalFlows::class.java.getDeclaredField("started").apply { isAccessible = true }.get(null) as Set<*>
        await({ "the PayPal flow started" }) { started.takeIf { it.isNotEmpty() } }
        // Only after the flow is recorded does the activity pause and resume, after which the list
        // and the server must both hold the account.
        app.controller.pause().resume()
        app.awaitScreen<PaypalListFragment>()
        await { app.findText("alex@example.com") }
        assertEquals(listOf("PAYPAL alex@example.com"), methodsOnServer(phone))
    }
}
