/*
 * Exercises ride creation with geocoding served by ServerGeocoder: origin and destination
 * following the map and refused outside the service area, state kept over a recreate, passengers
 * and payment chosen before booking, a cancel while searching, a prebooking refused in the past or
 * made by deep link, an app link choosing a product, an offer that runs out, a vehicle shortage,
 * connection offers and walking directions. Most steps go through RideCreationSteps, and where a
 * ride is booked, the server's record read back as JSON is checked against what the screens
 * showed. Times are compared in the Europe/Berlin zone, in which the offer shows them.
 */
package com.dormeria.feature.ride.creation

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.lib.cancellation.priming.CancellationPrimingFragment
import com.dormeria.lib.passenger.options.PassengerOptionsFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.BookingsSteps
import com.dormeria.testing.RideCreationSteps.addCard
import com.dormeria.testing.RideCreationSteps.awaitOffer
import com.dormeria.testing.RideCreationSteps.chooseRide
import com.dormeria.testing.RideCreationSteps.map
import com.dormeria.testing.RideCreationSteps.pick
import com.dormeria.testing.RideCreationSteps.press
import com.dormeria.testing.RideCreationSteps.rideCreation
import com.dormeria.testing.RideCreationSteps.view
import com.dormeria.testing.ServerGeocoder
import com.dormeria.testing.Spots
import com.dormeria.testing.appPreferences
import com.dormeria.testing.await
import com.dormeria.testing.awaitDialog
import com.dormeria.testing.awaitText
import com.dormeria.testing.click
import com.dormeria.testing.resolve
import com.dormeria.feature.ride.stations.StationsFragment
import com.dormeria.ui.screens.ride.status.RideStatusFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [ServerGeocoder::class])
class RideCreationTest {

    @Test
    fun originAndDestinationFollowTheMapAndPlacesOutsideTheAreaAreRefused() {
        val app = App.signedIn()
        app.press(R.id.nowButton)
        app.pick(R.string.ride_creation_origin_title, Spots.ROEMERBERG, "Römerberg 27")
        // The origin follows the camera's centre, so moving it outside the area must raise the
        // bubble and disable confirm.
        app.map.moveCamera(CameraUpdateFactory.newLatLng(Spots.OUTSIDE))
        val bubble = app.view<View>(R.id.serviceAreaErrorBubble)
        assertEquals("This address is outside the service area.", bubble.findViewById<TextView>(R.id.bubbleTextView).text.toString())
        assertFalse(app.activity.findViewById<View>(R.id.confirmButton).isEnabled)
        // Picking an address inside again must hide the bubble before the origin can be confirmed.
        app.pick(R.string.ride_creation_origin_title, Spots.ROEMERBERG, "Römerberg 27")
        await({ "bubble hidden" }) { bubble.takeIf { !it.isShown } }
        app.press(R.id.confirmButton)
        app.pick(R.string.ride_creation_destination_title, Spots.BERGER_STRASSE, "Berger Straße 200")
        app.press(R.id.confirmButton)
        // Confirmed places show the geocoder's full address with postcode, city and country.
        assertEquals("Römerberg 27, 60311 Frankfurt am Main, Germany", app.view<TextView>(R.id.originTextView).text.toString())
        assertEquals("Berger Straße 200, 60385 Frankfurt am Main, Germany", app.view<TextView>(R.id.destinationTextView).text.toString())
    }

    @Test
    fun aRotationKeepsTheRideBeingCreated() {
        val app = App.signedIn()
        app.press(R.id.nowButton)
        app.pick(R.string.ride_creation_origin_title, Spots.ROEMERBERG, "Römerberg 27")
        app.press(R.id.confirmButton)
        // recreate rebuilds the activity as a configuration change would; the confirmed origin and
        // the step reached must survive it, since the destination is picked right after.
        app.controller.recreate()
        app.pick(R.string.ride_creation_destination_title, Spots.BERGER_STRASSE, "Berger Straße 200")
        app.press(R.id.confirmButton)
        assertEquals("Römerberg 27, 60311 Frankfurt am Main, Germany", app.view<TextView>(R.id.originTextView).text.toString())
    }

    @Test
    fun bookARideForTwoPassengersPaidByCard() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        // The card is added on the server before ride choice, so the payment dialog lists it.
        addCard(phone)
        app.chooseRide()
        // A child joins the adult.
        app.press(R.id.passengersTextView)
        val passengers = app.awaitScreen<PassengerOptionsFragment>()
        app.press(R.id.fab)
        // The pager's right arrow moves from adult to child, and the default click adds that
        // passenger.
        awaitDialog().apply { findViewById<View>(R.id.passengerPagerRight)!!.performClick() }.click()
        await({ "a child, texts ${app.texts()}" }) { app.texts().takeIf { "Child" in it } }
        // Confirm is a toolbar menu item, so it is triggered through the menu rather than a view
        // click.
        passengers.requireView().findViewById<Toolbar>(R.id.includeToolbar)!!.menu.performIdentifierAction(R.id.confirm, 0)
        // The label counts all passengers and then each type, here one adult and one child.
        await({ "passengers, texts ${app.texts()}" }) { app.view<TextView>(R.id.passengersTextView).text.toString().takeIf { it == "2 passengers (1 Adult, 1 Child)" } }
        app.press(R.id.confirmButton)
        // The offer, paid by the card.
        app.press(R.id.clickableFare)
        val methods = awaitDialog()
        // The list position is found by the adapter item's text holding the card's last four
        // digits; first fails the test if none does.
        val card = (0 until methods.listView.count).first { methods.listView.adapter.getItem(it).toString().contains("4242") }
        methods.listView.performItemClick(null, card, card.toLong())
        await({ "fare by card, texts ${app.texts()}" }) { app.view<TextView>(R.id.fareTextView).text.toString().takeIf { it.contains("4242") } }
        // The offer's texts are captured before booking, because booking replaces the screen.
        val offer = app.texts()
        app.press(R.id.bookButton)
        app.awaitScreen<RideStatusFragment>()
        // single fails unless exactly one ride exists for this user.
        val ride = JSONObject(Backend.server.rides(phone).single())
        // Either accepted state passes, as the ride may have moved on by the time it is read.
        assertTrue(ride.getString("state") in listOf("PASSENGER_ACCEPTED", "DRIVER_ACCEPTED"))
        // Asked for now: picked up within minutes.
        assertTrue(Duration.between(Instant.now(), Instant.parse(ride.getJSONObject("pickup").getString("time"))) < Duration.ofMinutes(10))
        // The passengers are stored in the order added, adult before child.
        assertEquals(listOf("ADULT", "CHILD"), ride.getJSONArray("passengers").let { p -> (0 until p.length()).map { p.getJSONObject(it).getString("type") } })
        assertEquals("PSP_PROVIDED", ride.getJSONObject("payment_method").getString("payment_method_type"))
        assertFalse(ride.getBoolean("prebooked"))
        // The offer as shown: the day and passengers, the price by the card, the times of pickup and drop-off.
        val zone = ZoneId.of("Europe/Berlin")
        // The booking price is in cents with a decimal point, so 1290 becomes €12.90.
        val price = "€%.2f".format(Locale.US, ride.getJSONObject("fare").getJSONObject("booking_price").getInt("amount") / 100.0)
        // A stop's first two display times are formatted in Berlin time and joined by an en dash,
        // for example 9:05 AM–9:12 AM, as the offer shows them.
        fun shown(stop: String) = ride.getJSONObject(stop).getJSONArray("display_times").let { t ->
            (0..1).joinToString("–") { DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(Instant.parse(t.getString(it)).atZone(zone)) }
        }
        val day = Instant.parse(ride.getJSONObject("pickup").getJSONArray("display_times").getString(0)).atZone(zone)
        // The first text is the pickup day in long form followed by the passenger count.
        assertEquals(DateTimeFormatter.ofPattern("EEEE MMM d, yyyy", Locale.US).format(day) + " — 2 passengers", offer[0])
        // The offer's texts are passed as the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(offer.toString(), offer.containsAll(listOf("$price by Visa •••• 4242", "Römerberg 27, 60311 Frankfurt am Main", shown("pickup"), shown("dropoff"))))
    }

    @Test
    fun goingBackWhileSearchingCancelsTheRequestOnTheServer() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        app.chooseRide()
        app.press(R.id.confirmButton)
        // The searching text is read from resources so the check follows the app's own wording.
        val searching = app.activity.getString(R.string.ride_finding_suitable_vehicle)
        await({ "searching, texts ${app.texts()}" }) { app.texts().takeIf { searching in it } }
        // Back while the vehicle is searched for withdraws the request.
        app.press(R.id.backButton)
        // The ride options show again once the request has been withdrawn.
        await({ "options again, texts ${app.texts()}" }) { app.texts().takeIf { "Search rides" in it } }
        val ride = JSONObject(Backend.server.rides(phone).single())
        assertEquals("CANCELLED", ride.getString("state"))
        // The server must record the ride as cancelled by the passenger during the search.
        assertEquals("PASSENGER_CANCELLED_SEARCHING_RIDE", ride.getString("cancellation_reason"))
    }

    @Test
    fun aPrebookingInThePastIsRefused() {
        val app = App.signedIn()
        app.press(R.id.laterButton)
        // The system clock format is set to 24 hours before the picker opens, so hour takes a
        // value from 0 to 23 directly.
        Settings.System.putString(app.activity.contentResolver, Settings.System.TIME_12_24, "24")
        app.press(R.id.selectedTimeText)
        // The picker is a child fragment of ride creation; singleOrNull gives null unless exactly
        // one is present, so await waits for it.
        val picker = await({ "time picker" }) { app.rideCreation.childFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().singleOrNull() }
        // A minute ago, in the product's time zone (the current minute at midnight, as the picker sets today's date).
        val now = ZonedDateTime.now(ZoneId.of("Europe/Berlin"))
        // At 14:30 the picker is set to 14:29; at 00:00 the minute before falls on the previous
        // day, so the current minute is used.
        val past = now.minusMinutes(1).takeIf { it.toLocalDate() == now.toLocalDate() } ?: now
        picker.hour = past.hour
        picker.minute = past.minute
        // The OK button is found by its text, as findViewWithText searches the dialog's views.
        picker.requireDialog().window!!.decorView.findViewWithText("OK").performClick()
        val warning = app.view<TextView>(R.id.warningTextView)
        assertEquals(app.activity.getString(R.string.time_in_past_warning), warning.text.toString())
        // A past time must keep the ride from being confirmed.
        assertFalse(app.activity.findViewById<View>(R.id.confirmButton).isEnabled)
    }

    @Test
    fun anAppLinkStartsRideCreationWithItsPlacesAndProduct() {
        // The Night Shuttle was picked before; the link asks for the Dormeria Shuttle.
        val app = App.signedIn(product = "product_night", intent = resolve(
            "https://dormeria.localhost/create_ride?origin_lat=50.1106&origin_lng=8.6821&destination_lat=50.126&destination_lng=8.71&product_id=product_shuttle"))
        // The link's origin coordinates are geocoded into an address, which can arrive later, so
        // await polls for it.
        await({ "origin, texts ${app.texts()}" }) { app.view<TextView>(R.id.originTextView).text.toString().takeIf { it.startsWith("Römerberg 27") } }
        assertEquals("Berger Straße 200, 60385 Frankfurt am Main, Germany", app.view<TextView>(R.id.destinationTextView).text.toString())
        // The link carries no time, so the ride is for now.
        assertEquals("Now", app.view<TextView>(R.id.timeTextView).text.toString())
        // The link's product_id must replace the product picked before in the stored preferences.
        assertEquals("product_shuttle", appPreferences().getString("selected_product_id", null))
    }

    @Test
    fun anOfferThatRunsOutShowsWhyTheRideWasCancelled() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        app.chooseRide()
        app.awaitOffer()
        // advanceRide moves the server's ride on, which here lets the offer run out without being
        // accepted, as the primer's message confirms.
        Backend.server.advanceRide(JSONObject(Backend.server.rides(phone).single()).getString("id"), 200)
        app.awaitScreen<CancellationPrimingFragment>()
        assertTrue(app.activity.getString(R.string.cancellation_passenger_did_not_accept_in_time) in app.texts())
        app.press(R.id.okButton)
        // OK returns to the ride options, where the passengers field must be found again.
        app.view<View>(R.id.passengersTextView)
    }

    @Test
    fun aProductWithConnectionsOffersThemAndBooksTheChosenOne() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone, product = "product_connect")
        app.chooseRide()
        app.press(R.id.confirmButton)
        // Door to door; the shuttle to Hauptbahnhof and a line on to Konstablerwache; public transport alone.
        app.awaitText("3 connections")
        val offers = app.view<RecyclerView>(R.id.offersRecyclerView)
        // Position 1 is the second offer, the shuttle with one change; await waits until its row
        // is laid out.
        val connection = await({ "offers, texts ${app.texts()}" }) { offers.findViewHolderForAdapterPosition(1) }.itemView
        assertEquals("1 change", connection.findViewById<TextView>(R.id.changeNumTextView).text.toString())
        connection.performClick()
        // The fare view may not exist yet; an offer is ready once it is shown and names a payment
        // method.
        await({ "the offer, texts ${app.texts()}" }) { app.activity.findViewById<TextView>(R.id.fareTextView)?.takeIf { it.isShown && it.text.contains(" by ") } }
        app.press(R.id.bookButton)
        app.awaitScreen<RideStatusFragment>()
        // The booked ride ends at the station where the shuttle leg stops, not at the final
        // destination.
        assertEquals("Hauptbahnhof", JSONObject(Backend.server.rides(phone).single()).getJSONObject("dropoff").getString("location_name"))
    }

    @Test
    fun aRideBookedWhileTheNightShuttleIsTakenIsCancelledAndPublicTransportOffered() {
        // Another passenger has just booked the Night Shuttle's one vehicle.
        BookingsSteps.bookRide(Backend.registerUser(Backend.newPhoneNumber()).first, finished = false, product = "product_night")
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone, product = "product_night")
        app.press(R.id.nowButton)
        app.pick(R.string.ride_creation_origin_title, Spots.ROEMERBERG, "Römerberg 27")
        app.press(R.id.confirmButton)
        // The station picker must show before the destination is confirmed.
        app.view<NumberPicker>(R.id.stationPicker)
        app.press(R.id.confirmButton)
        app.view<View>(R.id.passengersTextView)
        app.awaitOffer()
        app.press(R.id.bookButton)
        val primer = app.awaitScreen<CancellationPrimingFragment>()
        val message = app.activity.getString(R.string.cancellation_pt_no_vehicle_available)
        assertTrue(message in app.texts())
        app.press(R.id.openAppButton)
        val ride = JSONObject(Backend.server.rides(phone).single())
        // The public transport app is started with the URI stored on the ride.
        assertEquals(ride.getString("public_transport_uri"), await({ "public transport" }) { shadowOf(app.activity).nextStartedActivity }.dataString)
        // The push about the ride opens its status, which says the same.
        app.controller.newIntent(Intent(Intent.ACTION_MAIN).putExtra("ride_id", ride.getString("id")))
        // A primer other than the one already seen proves that the status screen opened a new one.
        await({ "the status's primer, texts ${app.texts()}" }) { (app.screen as? CancellationPrimingFragment)?.takeIf { it !== primer } }
        assertTrue(message in app.texts())
    }

    @Test
    fun walkingDirectionsLeadFromTheOriginToThePickupStop() {
        val app = App.signedIn()
        // This origin lies away from the pickup stop, so a walk leads to it.
        app.chooseRide(Spots.KLEINMARKTHALLE, "Hasengasse 5")
        app.awaitOffer()
        app.press(R.id.originToPickupGroup)
        val intent = await({ "directions" }) { shadowOf(app.activity).nextStartedActivity }
        // The directions link carries the origin's and the pickup stop's coordinates and the
        // walking mode.
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=50.1127,8.6835&destination=50.1146,8.6869&travelmode=walking", intent.dataString)
        // The stop's own page.
        app.press(R.id.pickupGroup)
        app.awaitScreen<StationsFragment>()
        // The stop's name is part of a longer text, so the texts are joined before the search.
        assertTrue(app.texts().toString(), "Konstablerwache" in app.texts().joinToString())
    }

    @Test
    fun aRidePrebookedByADeepLinkReachesTheServerWithItsArrivalTime() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        // rideCreation is read only to reach the ride creation screen before the link arrives.
        app.rideCreation
        // The arrival is truncated to the minute, for example from 14:37:52 to 14:37:00, so its
        // ISO form in the link, the displayed time and the server's time can be compared exactly.
        val arrival = Instant.now().plus(Duration.ofHours(2)).truncatedTo(ChronoUnit.MINUTES)
        app.controller.newIntent(resolve(
            "dormeria://app/createRide?origin_lat=50.1106&origin_lng=8.6821&destination_lat=50.126&destination_lng=8.71&arrival_time=$arrival"))
        await({ "origin, texts ${app.texts()}" }) { app.view<TextView>(R.id.originTextView).text.toString().takeIf { it.startsWith("Römerberg 27") } }
        // The arrival is expected in Berlin time, 12-hour format.
        val time = DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(arrival.atZone(ZoneId.of("Europe/Berlin")))
        await({ "arrival $time, texts ${app.texts()}" }) { app.view<TextView>(R.id.timeTextView).text.takeIf { it.startsWith("Arrive by") && it.contains(time) } }
        app.awaitOffer()
        app.press(R.id.bookButton)
        app.awaitScreen<RideStatusFragment>()
        val ride = JSONObject(Backend.server.rides(phone).single())
        // The server must store the link's arrival as the destination time and mark the ride as
        // prebooked.
        assertEquals(arrival, Instant.parse(ride.getJSONObject("destination").getString("time")))
        assertTrue(ride.getBoolean("prebooked"))
    }

    /**
     * Searches depth first for a TextView whose text equals the given one. A branch without a
     * match throws; runCatching turns that into null, so firstNotNullOf goes on to the next child.
     * When no child matches, firstNotNullOf throws in turn, which the parent's runCatching
     * catches, so a miss fails only at the top-level call.
     */
    private fun View.findViewWithText(text: String): View = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).findViewWithText(text) }.getOrNull() }
        else -> error("no $text")
    }
}
