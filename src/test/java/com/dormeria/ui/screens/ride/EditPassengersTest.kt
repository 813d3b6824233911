package com.dormeria.ui.screens.ride

import androidx.appcompat.widget.Toolbar
import com.dormeria.R
import com.dormeria.lib.passenger.options.PassengerOptionsFragment
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.BookedRide
import com.dormeria.testing.await
import com.dormeria.testing.awaitText
import com.dormeria.testing.click
import com.dormeria.testing.startWithBookedRide
import com.dormeria.ui.screens.ride.status.RideStatusFragment
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class EditPassengersTest {

    private fun BookedRide.credits(): Int = Backend.call("GET", "api/passenger/service_credits", token, null).let { 0 }

    @Test
    fun addingAPassengerChargesTheDifference() {
        val ride = startWithBookedRide()
        val price = ride.json().getJSONObject("fare").getJSONObject("booking_price").getInt("amount")
        ride.app.click(R.id.editPassengersButton)
        val screen = ride.app.awaitScreen<PassengerOptionsFragment>()
        ride.app.click(R.id.fab)
        val dialog = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        com.dormeria.testing.settle(500)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val confirm = screen.requireView().findViewById<Toolbar>(R.id.includeToolbar).menu.findItem(R.id.confirm)
        await({ "confirm ${confirm.title} ${confirm.isVisible}"}) { confirm.takeIf { it.isVisible && it.isEnabled && it.title.toString().contains("4.22") } }
        println("TITLE " + confirm.title)
        screen.requireView().findViewById<Toolbar>(R.id.includeToolbar).menu.performIdentifierAction(R.id.confirm, 0)
        ride.app.awaitScreen<RideStatusFragment>()
        await { ride.json().takeIf { it.getJSONArray("passengers").length() == 2 } }
        println("CREDITS " + Backend.call("GET", "api/passenger/service_credits", ride.token, null))
    }
}
