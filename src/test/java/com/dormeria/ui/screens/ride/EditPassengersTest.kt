/*
 * Adds an adult passenger to a booked ride from the passenger-options screen and checks what the
 * change costs. addAdult opens the screen from the map controls, confirms the passenger dialog and
 * waits for the toolbar's confirm item to offer payment. The tests then confirm, with the ride
 * either unchanged or advanced on the backend, and compare the ride JSON and the credit balance.
 */
package com.dormeria.ui.screens.ride

import android.view.Menu
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.dormeria.R
import com.dormeria.lib.passenger.options.PassengerOptionsFragment
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.BookedRide
import com.dormeria.testing.await
import com.dormeria.testing.awaitDialogWith
import com.dormeria.testing.awaitText
import com.dormeria.testing.click
import com.dormeria.testing.startWithBookedRide
import com.dormeria.ui.screens.ride.status.RideStatusFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class EditPassengersTest {

    /** Adds an adult on the passenger screen of the booked ride; returns its menu once the new fare can be confirmed. */
    private fun BookedRide.addAdult(): Menu {
        // The controls on the map show once the sheet is pulled down.
        app.awaitText("Your vehicle is on its way")
        BottomSheetBehavior.from(app.activity.findViewById<View>(R.id.bookingAcceptBottomSheet)!!).state = BottomSheetBehavior.STATE_COLLAPSED
        app.click(R.id.editPassengersButton)
        val screen = app.awaitScreen<PassengerOptionsFragment>()
        app.click(R.id.fab)
        (awaitDialogWith(R.id.passengerPager) as AlertDialog).click()
        val menu = screen.requireView().findViewById<Toolbar>(R.id.includeToolbar).menu
        // The item must be visible, enabled and titled with "Pay" before the menu is returned; a
        // failure message shows its current title.
        await({ "confirm item, now ${menu.findItem(R.id.confirm).title}" }) { menu.findItem(R.id.confirm).takeIf { it.isVisible && it.isEnabled && it.title!!.startsWith("Pay") } }
        return menu
    }

    @Test
    fun addingAPassengerChargesTheDifference() {
        val ride = startWithBookedRide()
        val price = ride.price()
        val credits = Backend.server.creditBalance(ride.phone)
        val menu = ride.addAdult()
        // The extra charge is expected to equal the price read before adding, so a price of 450
        // gives "Pay €4.50".
        assertEquals("Pay €%.2f".format(Locale.US, price / 100.0), menu.findItem(R.id.confirm).title.toString())
        menu.performIdentifierAction(R.id.confirm, 0)
        ride.app.awaitScreen<RideStatusFragment>()
        assertEquals(2, await { ride.json().getJSONArray("passengers").takeIf { it.length() == 2 } }.length())
        // Credits fall by the price difference: with 2000 before and the price going from 450 to
        // 900, 1550 is left.
        assertEquals(credits - (ride.price() - price), Backend.server.creditBalance(ride.phone))
    }

    @Test
    fun passengersCanNoLongerBeChangedOnceTheVehicleIsAtThePickup() {
        val ride = startWithBookedRide()
        val credits = Backend.server.creditBalance(ride.phone)
        val menu = ride.addAdult()
        // The ride is advanced on the backend after the menu is ready, so confirming must fail and
        // leave passengers and credits unchanged.
        Backend.server.advanceRide(ride.id, 480)
        menu.performIdentifierAction(R.id.confirm, 0)
        ride.app.awaitText("The passengers can no longer be changed.")
        assertEquals(1, ride.json().getJSONArray("passengers").length())
        assertEquals(credits, Backend.server.creditBalance(ride.phone))
    }
}
