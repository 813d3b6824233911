/*
 * Checks the rows of the payments overview. Each test signs in, prepares the account on the
 * backend, then opens the overview through rows(). That helper waits for the adapter to have items
 * and reads each laid-out row as its texts joined by " | ". The LogPay test compares only the
 * titles.
 */
package com.dormeria.ui.screens.payment.main

import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.PaymentSteps.addLogPayAccount
import com.dormeria.testing.PaymentSteps.openPayments
import com.dormeria.testing.PaymentSteps.signedInWithLogPay
import com.dormeria.testing.PaymentSteps.token
import com.dormeria.testing.await
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Tall enough for the drawer's items below the staging environment's label.
@Config(qualifiers = "h720dp")
@RunWith(AppTestRunner::class)
class PaymentsTest {

    /** The rows of the overview: each title with the first line of its subtitle. */
    private fun App.rows(): List<String> {
        val list = openPayments().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        await { list.adapter?.itemCount?.takeIf { it > 0 } }
        // Only the first line of each text is kept, so a subtitle spanning lines still compares as
        // one string, for example "Credit cards | Add or remove your credit cards".
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") { it.lines().first() } }
    }

    @Test
    fun theOverviewOffersStripesMethodsTheCreditBalanceAndThePasses() {
        val app = App.signedIn()
        val token = token()
        // The promo code, and the week pass bought with service credits, give the balance and pass
        // rows expected below.
        Backend.call("POST", "api/passenger/promo_codes", token, JSONObject().put("code", "2500-2500-2500-2500"))
        Backend.call("POST", "api/passenger/personal_discounts", token, JSONObject().put("personal_discount_type_id", "pass_week")
            .put("payment_method", JSONObject().put("payment_method_type", "SERVICE_CREDITS")))
        assertEquals(
            listOf(
                "Credit cards | Add or remove your credit cards", "SEPA direct debit | Pay from your bank account",
                "Service credits | Balance: €15.10", "Passes and discounts | Week pass",
            ),
            app.rows(),
        )
    }

    @Test
    fun logPayAddsPaypalAndTheAccountOnceTheUserHasOne() {
        val app = signedInWithLogPay(Backend.newPhoneNumber())
        val methods = listOf("Credit cards", "SEPA direct debit", "PayPal", "Service credits", "Passes and discounts")
        assertEquals(methods, app.rows().map { it.substringBefore(" |") })
        addLogPayAccount()
        app.activity.onBackPressed()
        // Once the account exists its row is expected first, ahead of the unchanged method rows.
        assertEquals(listOf("LogPay account") + methods, app.rows().map { it.substringBefore(" |") })
    }
}
