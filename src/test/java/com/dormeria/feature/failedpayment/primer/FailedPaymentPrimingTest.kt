package com.dormeria.feature.failedpayment.primer

import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.startSignedIn
import com.dormeria.ui.screens.bookings.BookingsFragment
import com.dormeria.ui.screens.ride.rating.RatingFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FailedPaymentPrimingTest {

    /** A user whose card declined a ride is told the amount at the start and led to the failed payments. */
    @Test
    fun unpaidRideLeadsToFailedPayments() {
        val app = startSignedIn { _, token -> rideWithDeclinedCard(token) }.app
        val primer = app.awaitScreen<FailedPaymentPrimingFragment>()
        await({ "the amount in ${app.texts()}" }) { primer.binding.failedPaymentTitle.text.toString().takeIf { "€" in it } }
        primer.binding.failedPaymentResolve.performClick()
        app.awaitScreen<BookingsFragment>()
        await({ "the unpaid ride in ${app.texts()}" }) { "1 unpaid ride".takeIf { it in app.texts() } }
    }

    /** Back leaves the primer for this start: the start goes on, to the ride to rate. */
    @Test
    fun primerShowsOncePerStart() {
        val app = startSignedIn { _, token -> rideWithDeclinedCard(token) }.app
        app.awaitScreen<FailedPaymentPrimingFragment>()
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        app.awaitScreen<RatingFragment>()
    }

    /** Books a ride paid by a card that declines and lets it end: its payment fails. */
    private fun rideWithDeclinedCard(token: String) {
        val card = Backend.call("POST", "api/passenger/payment_methods", token,
            JSONObject().put("type", "CARD").put("stripe_payment_method_id", "pm_card_chargeDeclined"))
        fun place(lat: Double, lng: Double, name: String) = JSONObject().put("lat", lat).put("lng", lng).put("location_name", name)
        val ride = Backend.call("POST", "api/passenger/rides", token, JSONObject().put("product_id", "product_shuttle")
            .put("origin", place(50.1078, 8.6650, "Mannheimer Straße 1")).put("destination", place(50.1150, 8.6880, "Zeil 10"))
            .put("passengers", JSONArray().put(JSONObject().put("type", "ADULT")))).getString("id")
        Backend.server.advanceRide(ride, 5)
        Backend.call("POST", "api/passenger/rides/$ride/booking", token, JSONObject()
            .put("ride_version", Backend.call("GET", "api/passenger/rides/$ride", token, null).getInt("version"))
            .put("payment_method", JSONObject().put("payment_method_type", "PSP_PROVIDED").put("id", card.getString("id"))))
        Backend.server.advanceRide(ride, 3600)
    }
}
