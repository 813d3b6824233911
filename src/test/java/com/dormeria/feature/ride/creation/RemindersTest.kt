/*
 * Checks the reminder dialogs shown while choosing a ride. A user who pays cash only is first
 * reminded to add a payment method, and the dialog's default click leads to Payments. After that
 * reminder is dismissed with its negative button, a ticket reminder shows at each offer while it
 * is dismissed, and stops once it is acknowledged with the default click.
 */
package com.dormeria.feature.ride.creation

import android.content.DialogInterface
import com.dormeria.R
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.RideCreationSteps.awaitOffer
import com.dormeria.testing.RideCreationSteps.chooseRide
import com.dormeria.testing.RideCreationSteps.press
import com.dormeria.testing.ServerGeocoder
import com.dormeria.testing.awaitDialog
import com.dormeria.testing.click
import com.dormeria.ui.screens.payment.main.PaymentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
@Config(shadows = [ServerGeocoder::class])
class RemindersTest {

    @Test
    fun aUserPayingCashOnlyIsRemindedToAddAPaymentMethod() {
        val app = App.signedIn()
        app.chooseRide()
        val reminder = awaitDialog()
        // alertTitle is the title view of AppCompat's alert dialog; if it were missing, the safe
        // call would give the text null and the comparison would fail.
        assertEquals(app.activity.getString(R.string.payment_method_reminder_title), reminder.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        reminder.click()
        app.awaitScreen<PaymentsFragment>()
    }

    @Test
    fun theTicketReminderShowsUntilItIsAcknowledged() {
        val app = App.signedIn()
        app.chooseRide()
        // Dismissing the payment method reminder lets the flow continue to the offer.
        awaitDialog().click(DialogInterface.BUTTON_NEGATIVE)
        app.awaitOffer()
        // Dismissed: it shows again at the next offer; acknowledged: never again.
        val ticketReminder = awaitDialog()
        assertNotNull(ticketReminder.findViewById(R.id.ticketImageView))
        ticketReminder.click(DialogInterface.BUTTON_NEGATIVE)
        // Back leaves the offer, so awaitOffer below waits for a new offer, at which the reminder
        // is due again.
        app.press(R.id.backButton)
        app.awaitOffer()
        awaitDialog().also { assertNotNull(it.findViewById(R.id.ticketImageView)) }.click()
        app.press(R.id.backButton)
        app.awaitOffer()
        // The latest dialog is the acknowledged ticket reminder; no newer dialog came with this
        // offer, and that one is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
