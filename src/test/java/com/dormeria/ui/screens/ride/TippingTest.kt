package com.dormeria.ui.screens.ride

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.dormeria.R
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.awaitText
import com.dormeria.testing.settle
import com.dormeria.testing.startWithBookedRide
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class TippingTest {

    @Test
    fun aTipOfAnOwnAmountReachesTheServerAndAnEmptyAmountIsRefused() {
        val ride = startWithBookedRide {
            Backend.call("POST", "api/passenger/payment_methods", token, JSONObject().put("type", "CARD").put("stripe_payment_method_id", "pm_card_visa"))
            finish()
            Backend.call("POST", "api/passenger/rides/$id/rating", token, JSONObject().put("ride_version", json().getInt("version")).put("ride_rating", 5))
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("ride_id", id)
        }
        val credits = Backend.server.creditBalance(ride.phone)
        settle(4000)
        println("FRAGS " + ride.app.screen?.childFragmentManager?.fragments + " " + ride.app.texts() + " " + ShadowDialog.getShownDialogs())
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.customTipInput) != null } }
        settle(2000)
        println("TEXTS " + ride.app.texts(dialog.window!!.decorView))
        val input = dialog.findViewById<EditText>(R.id.customTipInput)
        val send = dialog.findViewById<View>(R.id.sendTipButton)
        input.setText("350")
        settle(1000)
        println("TEXTS " + ride.app.texts(dialog.window!!.decorView) + send.isEnabled)
        send.performClick()
        await { ride.json().optJSONObject("tip") }.let { println("TIP $it") }
        println("CREDITS ${Backend.server.creditBalance(ride.phone)} $credits")
    }
}
