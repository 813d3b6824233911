package com.dormeria.ui.screens.ride

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dormeria.R
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.awaitDialogWith
import com.dormeria.testing.chooseInListDialog
import com.dormeria.testing.startWithBookedRide
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class TippingTest {

    @Test
    fun aTipOfAnOwnAmountReachesTheServerAndAnEmptyAmountIsRefused() {
        // A push about the finished (and rated) ride opens it, and the ride offers a tip.
        val ride = startWithBookedRide { finishRatedAndPushed() }
        val credits = Backend.server.creditBalance(ride.phone)
        val dialog = awaitDialogWith(R.id.customTipInput)
        val input = dialog.findViewById<EditText>(R.id.customTipInput)
        val send = dialog.findViewById<View>(R.id.sendTipButton)
        // The chooser offers the methods once the dialog has loaded them, as it shows the chosen one.
        await({ "the chosen payment method" }) { dialog.findViewById<TextView>(R.id.paymentMethod).takeIf { it.text.isNotEmpty() } }.performClick()
        chooseInListDialog("Service credits")
        // An own amount of at least the minimum can be sent; empty or below the minimum it can't.
        fun enter(amount: String, sendable: Boolean) {
            input.setText(amount)
            await({ "send enabled $sendable for \"$amount\"" }) { send.takeIf { it.isEnabled == sendable } }
        }
        enter("350", true)
        enter("", false)
        enter("30", false)
        assertEquals("At least €0.50", dialog.findViewById<TextInputLayout>(R.id.customTipInputLayout).error)
        enter("350", true)
        send.performClick()
        assertEquals(350, await { ride.json().optJSONObject("tip") }.getJSONObject("amount").getInt("amount"))
        assertEquals(credits - 350, Backend.server.creditBalance(ride.phone))
    }
}
