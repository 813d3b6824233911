/*
 * Tests the details screen opened from a booked ride's status. One test reads the booking code,
 * payment method and price there. The other cancels with a reason, first while cancelling is free,
 * then again after the backend has advanced the ride and the app has shown that the ride changed.
 * It then checks the cancelled ride and its fee on the server.
 */
package com.dormeria.ui.screens.ride

import android.widget.AutoCompleteTextView
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.awaitDialog
import com.dormeria.testing.awaitText
import com.dormeria.testing.click
import com.dormeria.testing.startWithBookedRide
import com.dormeria.ui.screens.ride.cancel.CancelRideFragment
import com.dormeria.ui.screens.ride.status.details.RideDetailsFragment
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class RideDetailsTest {

    @Test
    fun detailsShowTheBookingCodeAndPayment() {
        val ride = startWithBookedRide()
        ride.app.click(R.id.detailsButton)
        val details = ride.app.awaitScreen<RideDetailsFragment>().requireView()
        ride.app.awaitText(ride.json().getJSONObject("booking").getString("verification_code"), details)
        ride.app.awaitText("Service credits", details)
        // The price is in cents and formatted with a dot, so 450 shows as "€4.50".
        ride.app.awaitText("€%.2f".format(Locale.US, ride.price() / 100.0), details)
    }

    @Test
    fun cancellingWithAReasonReachesTheServerAndShowsTheFee() {
        val ride = startWithBookedRide()
        ride.app.click(R.id.detailsButton)
        ride.app.click(R.id.cancelRideButton)
        ride.app.awaitScreen<CancelRideFragment>()
        ride.app.awaitText("You can cancel this ride free of charge.")
        // Waits for the reason dropdown to hold its three entries, then calls its item listener
        // for the first entry directly.
        fun chooseReason() = await { ride.app.activity.findViewById<AutoCompleteTextView>(R.id.cancellationReasonOptions)?.takeIf { it.adapter.count == 3 } }
            .let { it.onItemClickListener.onItemClick(null, it, 0, 0) }
        chooseReason()
        // The vehicle reaches the pickup meanwhile: the voucher is stale, cancelling now has a fee.
        Backend.server.advanceRide(ride.id, 480)
        ride.app.click(R.id.cancelButton)
        awaitDialog("Your ride has changed").click()
        ride.app.awaitText("Cancelling this ride now costs €3.00.")
        // The reason is chosen again before the second attempt.
        chooseReason()
        ride.app.click(R.id.cancelButton)
        await { ride.json().takeIf { it.getString("state") == "CANCELLED" } }.let {
            assertEquals("You cancelled the ride: My plans have changed", it.getString("cancellation_reason_translated"))
            // 300 cents is the €3.00 fee the screen announced.
            assertEquals(300, it.getJSONObject("fare").getJSONObject("final_price").getInt("amount"))
        }
        ride.app.awaitScreen<RideCreationFragment>()
    }
}
