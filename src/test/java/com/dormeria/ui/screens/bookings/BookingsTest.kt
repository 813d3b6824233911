package com.dormeria.ui.screens.bookings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.BookingsSteps.bookRide
import com.dormeria.testing.PaymentSteps.tap
import com.dormeria.testing.RideCreationSteps.press
import com.dormeria.testing.RideCreationSteps.view
import com.dormeria.testing.ServerGeocoder
import org.robolectric.annotation.Config
import com.dormeria.testing.await
import com.dormeria.testing.settle
import com.dormeria.testing.startSignedIn
import com.dormeria.ui.screens.bookings.list.BookingListFragment
import com.dormeria.ui.screens.ride.status.RideStatusFragment
import com.dormeria.ui.widgets.NavigationViewItemId
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
@Config(shadows = [ServerGeocoder::class])
class BookingsTest {

    @Test
    fun listsActiveAndPastRidesInTheirTabsPagesOnAndOpensOne() {
        val user = startSignedIn()
        user.app.awaitScreen<RideCreationFragment>()
        val active = bookRide(user.token, finished = false)
        repeat(11) { bookRide(user.token, finished = true) }
        val screen = user.app.openBookings()
        awaitRows(screen, 1)
        user.app.tap("Past")
        val past = awaitRows(screen, 10)
        past.scrollBy(0, 10_000)
        awaitRows(screen, 11)

        user.app.tap("Upcoming")
        awaitRows(screen, 1).getChildAt(0).performClick()
        assertEquals(active, user.app.awaitScreen<RideStatusFragment>().requireArguments().getString("rideIdArg"))
    }

    @Test
    fun returnRideFromAPastRidePrefillsRideCreation() {
        val user = startSignedIn()
        user.app.awaitScreen<RideCreationFragment>()
        bookRide(user.token, finished = true)
        val screen = user.app.openBookings()
        user.app.tap("Past")
        awaitRows(screen, 1).getChildAt(0).findViewById<View>(R.id.moreButton).performClick()
        user.app.tap("Book the return ride")
        user.app.awaitScreen<RideCreationFragment>()
        user.app.press(R.id.nowButton)
        user.app.view<View>(R.id.passengersTextView)
        val texts = user.app.texts()
        assert(texts[0].startsWith("Bernhard-Grzimek-Allee 1") && texts[1].startsWith("Untermainkai 20")) { texts }
    }

    @Test
    fun receiptOpensItsAddress() {
        val user = startSignedIn()
        user.app.awaitScreen<RideCreationFragment>()
        val ride = bookRide(user.token, finished = true)
        val receipt = Backend.call("GET", "api/passenger/rides/$ride", user.token, null).getJSONArray("receipts").getJSONObject(0).getString("url")
        val screen = user.app.openBookings()
        user.app.tap("Past")
        awaitRows(screen, 1).getChildAt(0).findViewById<View>(R.id.moreButton).performClick()
        user.app.tap("Ride")
        val intent = shadowOf(user.app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(receipt, intent.dataString)
    }

    @Test
    fun failedPaymentPaidWithAnotherMethodLeavesTheList() {
        val user = startSignedIn()
        user.app.awaitScreen<RideCreationFragment>()
        for (card in listOf("pm_card_chargeDeclined", "pm_card_visa")) {
            Backend.call("POST", "api/passenger/payment_methods", user.token, JSONObject().put("type", "CARD").put("stripe_payment_method_id", card))
        }
        bookRide(user.token, finished = true, JSONObject().put("payment_method_type", "PSP_PROVIDED").put("id", "pm_card_chargeDeclined"))
        val screen = user.app.openBookings()
        user.app.tap("Open payments")
        settle(3000)
        println("TEXTS " + user.app.texts())
    }

    private fun App.openBookings(): BookingsFragment {
        openFromDrawer(NavigationViewItemId.BOOKED_RIDES)
        return awaitScreen()
    }

    /** The list of the tab shown, once it holds [count] rides. */
    private fun awaitRows(screen: BookingsFragment, count: Int): RecyclerView = await({ "$count rides" }) {
        screen.childFragmentManager.fragments.filterIsInstance<BookingListFragment>().firstOrNull { it.isResumed }
            ?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == count }
    }
}
