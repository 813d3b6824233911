/*
 * Drives the passenger options screen to check its limits. Adding two wheelchair users and
 * confirming keeps the screen open with a limit message, and adding three more adults hides the
 * add button. A helper adds one adult through the passenger dialog. For wheelchair users it
 * searches the dialog's option list row by row for the wheelchair switch, then waits until the
 * screen shows one more "Adult".
 */
package com.dormeria.lib.passenger.options

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.RideCreationSteps.chooseRide
import com.dormeria.testing.RideCreationSteps.press
import com.dormeria.testing.ServerGeocoder
import com.dormeria.testing.await
import com.dormeria.testing.awaitDialog
import com.dormeria.testing.click
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [ServerGeocoder::class])
class PassengerLimitsTest {

    @Test
    fun aRideTakesOneWheelchairAndSixPassengers() {
        val app = App.signedIn()
        app.chooseRide()
        app.press(R.id.passengersTextView)
        val screen = app.awaitScreen<PassengerOptionsFragment>()
        repeat(2) { app.addPassenger(wheelchair = true) }
        // Confirmation goes through the toolbar menu item, as a tap on it would.
        screen.requireView().findViewById<Toolbar>(R.id.includeToolbar)!!.menu.performIdentifierAction(R.id.confirm, 0)
        // Two wheelchairs don't fit: the list stays, with the limits told.
        await({ "limits, texts ${app.texts()}" }) { app.texts().firstOrNull { it.contains("wheelchair", ignoreCase = true) && it.contains("1") } }
        repeat(3) { app.addPassenger(wheelchair = false) }
        // The add button is hidden once the passenger count reaches the limit.
        await({ "add hidden" }) { screen.requireView().findViewById<View>(R.id.fab)!!.takeIf { !it.isShown } }
        // The screen is not being removed, so the rejected confirmation did not close it.
        assertFalse(screen.isRemoving)
    }

    /** Adds an adult through the passenger dialog, in a wheelchair or not. */
    private fun App.addPassenger(wheelchair: Boolean) {
        // The count of "Adult" texts before adding tells the wait at the end when the new
        // passenger has appeared.
        val count = texts().count { it == "Adult" }
        press(R.id.fab)
        val dialog = awaitDialog()
        if (wheelchair) {
            val options = dialog.findViewById<RecyclerView>(R.id.optionsRecyclerView)!!
            val row = await({ "wheelchair option" }) {
                (0 until options.adapter!!.itemCount).firstNotNullOfOrNull { position ->
                    options.scrollToPosition(position)
                    options.measure(0, 0)
                    options.layout(0, 0, 1000, 5000)
                    (0 until options.childCount).map { options.getChildAt(it) }
                        .firstOrNull { it.findViewById<TextView>(R.id.titleTextView)?.text == activity.getString(R.string.ride_options_wheel_chair) }
                }
            }
            row.findViewById<View>(R.id.switchView).performClick()
        }
        dialog.click()
        // For example, with 3 adults shown the wait ends once 4 are counted.
        await({ "${count + 1} adults, texts ${texts()}" }) { texts().takeIf { t -> t.count { it == "Adult" } == count + 1 } }
    }
}
