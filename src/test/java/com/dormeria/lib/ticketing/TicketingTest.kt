package com.dormeria.lib.ticketing

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.dormeria.R
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.BookedRide
import com.dormeria.testing.await
import com.dormeria.testing.awaitText
import com.dormeria.testing.click
import com.dormeria.testing.startWithBookedRide
import com.dormeria.testing.tapUp
import com.dormeria.ui.screens.ride.status.RideStatusFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class TicketingTest {

    /** Opens the ride's tickets, one per passenger to choose from; [beforeChoosing] runs while the choice shows. */
    private fun BookedRide.chooseTicket(passenger: String, beforeChoosing: () -> Unit = {}) {
        app.click(R.id.ticketButton)
        val sheet = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        fun find(view: View): View? = if (view is TextView && view.text == passenger) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val option = await({ "option $passenger among ${app.texts(sheet)}" }) { find(sheet) }
        beforeChoosing()
        option.performClick()
        app.awaitScreen<TicketingFragment>()
    }

    @Test
    fun theTicketOfTheChosenPassengerShows() {
        val ride = startWithBookedRide(passengers = 2)
        ride.chooseTicket("Passenger 1")
        // The ticketing SDK synced the customer's tickets from the shop and shows the chosen one.
        ride.app.awaitText("id: ${ride.id}_ticket_2")
        // The ticket shows at full brightness, again after the app was paused (a dialog, the shade).
        ride.app.controller.pause().resume()
        assertEquals(1f, ride.app.activity.window.attributes.screenBrightness)
    }

    @Test
    fun aTicketTheShopNoLongerHasShowsTheWebTicket() {
        val ride = startWithBookedRide(passengers = 2)
        ride.chooseTicket("Passenger 1") {
            // Meanwhile the second passenger is taken off the ride: the shop has one ticket left.
            val adult = JSONArray().put(JSONObject().put("type", "ADULT"))
            val fare = Backend.call("POST", "api/passenger/rides/${ride.id}/fare_calculation", ride.token, JSONObject().put("passengers", adult))
            Backend.call("PATCH", "api/passenger/rides/${ride.id}/passengers", ride.token, JSONObject().put("passengers", adult)
                .put("ride_version", ride.json().getInt("version")).put("fare_version", fare.getInt("version")))
        }
        val web = ride.app.activity.findViewById<WebView>(R.id.ticketingWebView)!!
        await({ "web ticket, loaded ${shadowOf(web).lastLoadedUrl}" }) { shadowOf(web).lastLoadedUrl?.takeIf { it == ride.json().getJSONObject("ticket").getString("ticket_url") } }
    }

    @Test
    fun aConnectionsTicketIsItsWebPage() {
        // Connections' tickets are sold on the web only: no mobile tickets to choose from.
        val ride = startWithBookedRide(product = "product_connect")
        ride.app.click(R.id.ticketButton)
        ride.app.awaitScreen<TicketingFragment>()
        val web = ride.app.activity.findViewById<WebView>(R.id.ticketingWebView)!!
        await({ "web ticket, loaded ${shadowOf(web).lastLoadedUrl}" }) { shadowOf(web).lastLoadedUrl?.takeIf { it == ride.json().getJSONObject("ticket").getString("ticket_url") } }
    }

    @Test
    fun backAndUpEachLeaveTheTicketToTheRideStatus() {
        val ride = startWithBookedRide()
        for (leave in listOf({ @Suppress("DEPRECATION") ride.app.activity.onBackPressed() }, { ride.app.tapUp() })) {
            ride.app.click(R.id.ticketButton)
            ride.app.awaitScreen<TicketingFragment>()
            leave()
            ride.app.awaitScreen<RideStatusFragment>()
        }
    }
}
