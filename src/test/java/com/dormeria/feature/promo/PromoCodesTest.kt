/*
 * Covers redeeming two kinds of codes: credit codes entered in a dialog under Payments' service
 * credits, and promo codes entered on the promos screen opened from the drawer. Credit codes must
 * add to the server's balance, and used, unknown or expired codes are refused with their own error
 * on the input layout. A promo code must redeem only once and show in the redeemed list.
 * openCreditCodeDialog and openPromos walk the app to each entry point, and redeem fills and
 * submits the promos form.
 */
package com.dormeria.feature.promo

import android.app.Dialog
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.feature.promo.personaldiscount.PersonalDiscountPromoFragment
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.PaymentSteps.openPayments
import com.dormeria.testing.PaymentSteps.tap
import com.dormeria.testing.await
import com.dormeria.testing.awaitText
import com.dormeria.testing.startSignedIn
import com.dormeria.ui.widgets.NavigationViewItemId
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class PromoCodesTest {

    @Test
    fun aValidCreditCodeAddsItsCreditsToTheBalance() {
        val user = startSignedIn()
        val dialog = user.app.openCreditCodeDialog()
        // The code is entered without dashes, while the API call in the next test sends it with
        // dashes, and both must reach the same code.
        dialog.findViewById<EditText>(R.id.redeemEditText).setText("1000200030004000")
        user.app.tap("Redeem")
        // The balance is held in cents, so 1000 shows as 10 euros.
        user.app.awaitText("Balance: €10.00")
        assertEquals(1000L, Backend.server.creditBalance(user.phone))
    }

    @Test
    fun usedUnknownAndExpiredCreditCodesAreRefusedWithTheirMessage() {
        val user = startSignedIn()
        // Redeeming through the API first makes the first code in the list below already used.
        Backend.call("POST", "api/passenger/promo_codes", user.token, JSONObject().put("code", "1000-2000-3000-4000"))
        val dialog = user.app.openCreditCodeDialog()
        // The same dialog is reused for every code; await compares with the exact expected text,
        // so the previous code's error cannot satisfy the next check.
        for ((code, message) in listOf(
            "1000200030004000" to "You have already redeemed this code.",
            "1234123412341234" to "This code is not valid.",
            "2020010100000000" to "This code has expired.",
        )) {
            dialog.findViewById<EditText>(R.id.redeemEditText).setText(code)
            user.app.tap("Redeem")
            await({ message }) { dialog.findViewById<TextInputLayout>(R.id.redeemEditTextLayout).error?.takeIf { it == message } }
        }
        // Refused codes must leave the balance at what the first redemption added.
        assertEquals(1000L, Backend.server.creditBalance(user.phone))
    }

    @Test
    fun promoCodeRedeemsOnceAndShowsInTheRedeemedList() {
        val user = startSignedIn()
        // The code is redeemed in lower case here and in upper case below, and the second attempt
        // must count as a repeat, so codes match regardless of case.
        user.app.openPromos().redeem("welcome")
        user.app.awaitText("10% off your first five rides")

        // Going back and reopening the screen shows the redeemed list as reloaded, not as left by
        // the first redemption.
        user.app.activity.onBackPressed()
        val promos = user.app.openPromos()
        user.app.awaitText("10% off your first five rides")
        promos.redeem("WELCOME")
        await { promos.requireView().findViewById<TextInputLayout>(R.id.redeemEditTextLayout).error?.takeIf { it == "You have already redeemed this code." } }
        // The refused attempt must add no row, so exactly one redeemed code is listed.
        assertEquals(1, promos.requireView().findViewById<RecyclerView>(R.id.redeemedCodesRecyclerView).adapter!!.itemCount)
    }

    private fun App.openCreditCodeDialog(): Dialog {
        openPayments()
        tap("Service credits")
        tap("Redeem a code")
        // Only a showing dialog that holds the code field matches, so any other dialog reached on
        // the way is skipped.
        return await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<EditText>(R.id.redeemEditText) != null } }
    }

    private fun App.openPromos(): PersonalDiscountPromoFragment {
        // The drawer is opened from ride creation, which is also where Back from the promos screen
        // returns to.
        awaitScreen<RideCreationFragment>()
        openFromDrawer(NavigationViewItemId.PROMOS)
        // The screen type to await is inferred from the function's return type.
        return awaitScreen()
    }

    private fun PersonalDiscountPromoFragment.redeem(code: String) {
        requireView().findViewById<EditText>(R.id.redeemEditText).setText(code)
        requireView().findViewById<android.view.View>(R.id.redeemButton).performClick()
    }
}
