/*
 * Buys service-credit packages from the credits screen, reached through the payments overview by
 * tapping its rows in order. One test pays with a card created on the backend and checks the
 * balance both on the overview and on the server. The other has no payment method and must be sent
 * to the card form without any charge.
 */
package com.dormeria.ui.screens.payment.credits

import com.dormeria.feature.payment.stripe.addcard.AddStripeCreditCardFragment
import com.dormeria.testing.AccountSteps.clickCompose
import com.dormeria.testing.AccountSteps.composeTexts
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.PaymentSteps.openPayments
import com.dormeria.testing.PaymentSteps.tap
import com.dormeria.testing.await
import com.dormeria.testing.awaitText
import com.dormeria.testing.startSignedIn
import com.dormeria.ui.screens.payment.main.PaymentsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CreditsTest {

    @Test
    fun buyingAPackageRaisesTheBalanceTheOverviewShows() {
        val user = startSignedIn()
        Backend.call("POST", "api/passenger/payment_methods", user.token, JSONObject().put("type", "CARD").put("stripe_payment_method_id", "pm_card_visa"))
        user.app.openCredits()
        user.app.clickCompose("€20.00")
        user.app.tap("Visa •••• 4242")
        user.app.tap("Buy now")
        // The message is looked up among the Compose texts, and a failure lists all of them.
        await({ "confirmation in ${user.app.composeTexts()}" }) { user.app.composeTexts().find { it == "Your credits have been added." } }
        user.app.activity.onBackPressed()
        user.app.awaitScreen<PaymentsFragment>()
        user.app.awaitText("Balance: €22.00")
        // The server keeps the balance in cents, so 2200 is the €22.00 the overview shows.
        assertEquals(2200L, Backend.server.creditBalance(user.phone))
    }

    @Test
    fun withoutAPaymentMethodBuyingLeadsToAddingACard() {
        val user = startSignedIn()
        user.app.openCredits()
        user.app.clickCompose("€20.00")
        user.app.awaitScreen<AddStripeCreditCardFragment>()
        assertEquals(0L, Backend.server.creditBalance(user.phone))
    }

    private fun App.openCredits() {
        openPayments()
        tap("Service credits")
        tap("Buy credits")
        awaitScreen<CreditsFragment>()
    }
}
