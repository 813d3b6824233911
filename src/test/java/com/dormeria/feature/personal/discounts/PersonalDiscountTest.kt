/*
 * Covers buying passes from the passes screen reached through Payments. One test adds a card
 * through the backend API, buys the week pass with it from the payment method dialog, and expects
 * the pass with its end date under the discounts. The other pays the month pass with service
 * credits that do not cover it and expects an error, no pass, and an unchanged balance. openPasses
 * waits until the pass list has loaded, and dialogTexts reads the newest dialog that is showing.
 */
package com.dormeria.feature.personal.discounts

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
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class PersonalDiscountTest {

    @Test
    fun buyingAPassWithAChosenMethodAddsItToTheDiscounts() {
        val user = startSignedIn()
        // The card is added through the API before the screen opens, so the payment dialog lists
        // it.
        Backend.call("POST", "api/passenger/payment_methods", user.token, JSONObject().put("type", "CARD").put("stripe_payment_method_id", "pm_card_visa"))
        user.app.openPasses()
        // The list is passed as the failure message; the pass's description and validity form a
        // single text joined by a newline.
        assertTrue(user.app.composeTexts().toString(), "50% off every ride for 7 days\nValid for 7 days" in user.app.composeTexts())
        user.app.clickCompose("Week pass")
        user.app.clickCompose("€9.90")
        // Cash is for rides only.
        assertEquals(listOf("Select payment method", "Visa •••• 4242", "Cancel", "Buy now"), dialogTexts(user.app))
        user.app.tap("Visa •••• 4242")
        user.app.tap("Buy now")
        user.app.awaitScreen<PaymentsFragment>()
        // The end date is seven days after today in the default zone, formatted as month
        // abbreviation, day and year in US style.
        val until = LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))
        // The bought pass appears as one text of its name, end date and discount.
        user.app.awaitText("Week pass\nValid until $until\n50% off every ride")
    }

    @Test
    fun aPurchaseTheBackendRefusesShowsAnErrorAndAddsNoPass() {
        val user = startSignedIn()
        // 10 euros of credits, not enough for the month pass.
        Backend.call("POST", "api/passenger/promo_codes", user.token, JSONObject().put("code", "1000-2000-3000-4000"))
        user.app.openPasses()
        user.app.clickCompose("Month pass")
        user.app.clickCompose("€29.00")
        user.app.tap("Service credits")
        user.app.tap("Buy now")
        // find returns the message or null, so await polls until the error is shown; the label
        // lambda puts the current texts into a failure.
        await({ "error in ${user.app.composeTexts()}" }) { user.app.composeTexts().find { it == "Something went wrong. Please try again." } }
        user.app.activity.onBackPressed()
        user.app.awaitScreen<PaymentsFragment>()
        // With no pass bought, the screen shows its empty-state text.
        user.app.awaitText("Buy a pass and ride for less")
        // The balance is held in cents, so 1000 is the 10 euros the code added, untouched by the
        // refused purchase.
        assertEquals(1000L, Backend.server.creditBalance(user.phone))
    }

    private fun App.openPasses() {
        openPayments()
        tap("Passes and discounts")
        awaitScreen<PersonalDiscountFragment>()
        // The passes load asynchronously; waiting for the week pass's name makes sure the list is
        // ready before either test clicks on it.
        await({ "passes in ${composeTexts()}" }) { composeTexts().find { it == "Week pass" } }
    }

    /**
     * getLatestDialog can return a dialog already dismissed, so only one still showing counts; its
     * texts are read from the window's decor view.
     */
    private fun dialogTexts(app: App) = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView.let(app::texts)
}
