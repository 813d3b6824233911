/*
 * Exercises the bookings screen, opened from the drawer, against the test backend, with
 * ServerGeocoder shadowing place lookups. Each test signs a user in, books rides through the API
 * with bookRide, then works the screen's tabs and each ride's options. It checks the lists, the
 * intents started and the rides' state on the server. awaitRows finds the list of the tab
 * currently resumed and waits until it holds an exact number of rows, because tabs and pages load
 * asynchronously.
 */
package com.dormeria.ui.screens.bookings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.ticketing.TicketingFragment
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.BookingsSteps.bookRide
import com.dormeria.testing.PaymentSteps.tap
import com.dormeria.testing.RideCreationSteps.press
import com.dormeria.testing.RideCreationSteps.view
import com.dormeria.testing.ServerGeocoder
import com.dormeria.testing.await
import com.dormeria.testing.awaitText
import com.dormeria.testing.click
import com.dormeria.testing.startSignedIn
import com.dormeria.testing.tapUp
import com.dormeria.ui.screens.bookings.list.BookingListFragment
import com.dormeria.ui.screens.payment.main.PaymentsFragment
import com.dormeria.ui.screens.ride.status.RideStatusFragment
import com.dormeria.ui.widgets.NavigationViewItemId
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [ServerGeocoder::class])
class BookingsTest {

    @Test
    fun listsActiveAndPastRidesInTheirTabsPagesOnAndOpensOne() {
        val user = signedIn()
        val active = bookRide(user.token, finished = false)
        // Eleven past rides are one more than the ten rows loaded first, so scrolling must fetch a
        // further page: 10 rows, then 11.
        repeat(11) { bookRide(user.token, finished = true) }
        val screen = user.app.openBookings()
        awaitRows(screen, 1)
        user.app.tap("Past")
        val past = awaitRows(screen, 10)
        // While a ride is current, no past ride offers options.
        assertEquals(View.GONE, past.getChildAt(0).findViewById<View>(R.id.moreButton).visibility)
        // Scrolling far past the end reaches the last row and makes the list load its next page.
        past.scrollBy(0, 10_000)
        awaitRows(screen, 11)

        user.app.tap("Upcoming")
        awaitRows(screen, 1).getChildAt(0).performClick()
        // Tapping the upcoming row opens the status screen, whose argument must be the id bookRide
        // returned for the active ride.
        assertEquals(active, user.app.awaitScreen<RideStatusFragment>().requireArguments().getString("rideIdArg"))
    }

    @Test
    fun returnRideFromAPastRidePrefillsRideCreation() {
        val user = signedIn()
        bookRide(user.token, finished = true)
        user.app.choosePastRideOption("Book the return ride")
        user.app.awaitScreen<RideCreationFragment>()
        user.app.press(R.id.nowButton)
        user.app.view<View>(R.id.passengersTextView)
        val texts = user.app.texts()
        // The prefilled places are checked by position among the screen's texts, the first and
        // then the second.
        assertTrue("$texts", texts[0].startsWith("Bernhard-Grzimek-Allee 1") && texts[1].startsWith("Untermainkai 20"))
    }

    @Test
    fun backAndUpEachLeaveAPastRidesTicketToTheList() {
        val user = signedIn()
        bookRide(user.token, finished = true)
        val screen = user.app.openBookings()
        user.app.tap("Past")
        // The same steps run twice, leaving the ticket once by back and once by the toolbar's up
        // arrow; each time the same BookingsFragment instance must be shown again.
        for (leave in listOf({ @Suppress("DEPRECATION") user.app.activity.onBackPressed() }, { user.app.tapUp() })) {
            awaitRows(screen, 1).getChildAt(0).findViewById<View>(R.id.moreButton).performClick()
            user.app.tap("Show ticket")
            user.app.awaitScreen<TicketingFragment>()
            leave()
            assertEquals(screen, user.app.awaitScreen<BookingsFragment>())
        }
    }

    @Test
    fun receiptOpensItsAddress() {
        val user = signedIn()
        val ride = bookRide(user.token, finished = true)
        // The receipt's URL is read from the server first, so the started intent can be compared
        // with it.
        val receipt = Backend.call("GET", "api/passenger/rides/$ride", user.token, null).getJSONArray("receipts").getJSONObject(0).getString("url")
        user.app.choosePastRideOption("Ride")
        val intent = shadowOf(user.app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(receipt, intent.dataString)
    }

    @Test
    fun failedPaymentPaidWithAnotherMethodLeavesTheList() {
        val user = signedIn()
        // Two cards are registered through the API, the first one declining, and the ride is
        // booked with it so that its payment fails.
        val methods = listOf("pm_card_chargeDeclined", "pm_card_visa").map { card ->
            Backend.call("POST", "api/passenger/payment_methods", user.token, JSONObject().put("type", "CARD").put("stripe_payment_method_id", card))
        }
        bookRide(user.token, finished = true, methods[0])
        user.app.openBookings()
        user.app.tap("Open payments")
        user.app.click(R.id.failedPaymentPayBy)
        user.app.tap("Visa •••• 4242")
        user.app.awaitText("by Visa •••• 4242")
        user.app.tap("Pay €5.27")
        awaitAllPaid(user.app)
        // The ride is now attached to the second card, and bootstrap lists no ride with a failed
        // payment.
        assertEquals("pm_card_visa", (Backend.server.rides(user.phone).single()["payment_method"] as Map<*, *>)["id"])
        assertEquals(0, Backend.call("GET", "api/passenger/bootstrap", user.token, null).getJSONArray("rides_with_failed_payments").length())
    }

    @Test
    fun rebookingForTomorrowKeepsTheTimeOfDayAndInOneWeekMovesItBySevenDays() {
        val user = signedIn()
        val ride = bookRide(user.token, finished = true)
        val time = Instant.parse(Backend.call("GET", "api/passenger/rides/$ride", user.token, null).getJSONObject("origin").getString("time"))
        val berlin = ZoneId.of("Europe/Berlin")
        // Tomorrow keeps the ride's local time in Berlin on tomorrow's date, e.g. 14:30 stays
        // 14:30. One week adds exactly 168 hours, so across a daylight-saving change the local
        // time would shift by an hour.
        for ((option, expected) in listOf(
            "Book again for tomorrow" to time.atZone(berlin).with(LocalDate.now(berlin).plusDays(1)).toInstant(),
            "Book again in one week" to time.plus(Duration.ofDays(7)),
        )) {
            user.app.choosePastRideOption(option)
            // The date is formatted in the US locale to match the English text the app shows.
            user.app.awaitText("Depart at " + expected.atZone(berlin).format(DateTimeFormatter.ofPattern("EEEE MMM d, yyyy h:mm a", Locale.US)))
        }
    }

    @Test
    fun declinedPaymentIsRefusedWithItsMessageAndTheRideStaysUnpaid() {
        val user = signedIn()
        val declining = Backend.call("POST", "api/passenger/payment_methods", user.token,
            JSONObject().put("type", "CARD").put("stripe_payment_method_id", "pm_card_chargeDeclined"))
        bookRide(user.token, finished = true, declining)
        user.app.openBookings()
        user.app.tap("Open payments")
        user.app.tap("Pay €5.27")
        user.app.awaitText("The payment was declined.")
        // The failed-payment tab must still be there after the decline.
        assertTrue("Open payments" in user.app.texts())
        assertEquals(1, Backend.call("GET", "api/passenger/bootstrap", user.token, null).getJSONArray("rides_with_failed_payments").length())
    }

    @Test
    fun withoutAPaymentMethodLeftTheUserAddsOneAndPaysWithIt() {
        val user = signedIn()
        val card = Backend.call("POST", "api/passenger/payment_methods", user.token,
            JSONObject().put("type", "CARD").put("stripe_payment_method_id", "pm_card_chargeDeclined"))
        bookRide(user.token, finished = true, card)
        // The card is deleted after booking, so the user has no payment method left to pay with.
        Backend.call("DELETE", "api/passenger/payment_methods/pm_card_chargeDeclined", user.token, null)
        user.app.openBookings()
        user.app.tap("Open payments")
        user.app.tap("Add payment method")
        user.app.awaitScreen<PaymentsFragment>()
        Backend.call("POST", "api/passenger/payment_methods", user.token, JSONObject().put("type", "CARD").put("stripe_payment_method_id", "pm_card_visa"))
        // On returning from payments, the card added meanwhile must show as the method to pay by.
        user.app.activity.onBackPressed()
        user.app.awaitText("by Visa •••• 4242")
        user.app.tap("Pay €5.27")
        awaitAllPaid(user.app)
    }

    private fun App.openBookings(): BookingsFragment {
        openFromDrawer(NavigationViewItemId.BOOKED_RIDES)
        return awaitScreen()
    }

    /**
     * Every test starts signed in and waits for ride creation, so each one begins from the same
     * screen.
     */
    private fun signedIn() = startSignedIn().apply { app.awaitScreen<RideCreationFragment>() }

    /** Opens the only past ride's options from the drawer and picks [option]. */
    private fun App.choosePastRideOption(option: String) {
        val screen = openBookings()
        tap("Past")
        awaitRows(screen, 1).getChildAt(0).findViewById<View>(R.id.moreButton).performClick()
        tap(option)
    }

    /** The failed payments' tab is gone. */
    private fun awaitAllPaid(app: App) = await({ "the tab gone, texts ${app.texts()}" }) { "Open payments".takeIf { it !in app.texts() } }

    /** The list of the tab shown, once it holds [count] rides. */
    private fun awaitRows(screen: BookingsFragment, count: Int): RecyclerView = await({ "$count rides" }) {
        // Only the resumed BookingListFragment belongs to the tab shown, since other tabs'
        // fragments may remain in the child fragment manager.
        screen.childFragmentManager.fragments.filterIsInstance<BookingListFragment>().firstOrNull { it.isResumed }
            ?.requireView()?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == count }
    }
}
