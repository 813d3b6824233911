package com.dormeria.testing

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.TextView
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import java.net.URL
import java.util.Locale
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Android's geocoder answered by the stub server's reverse geocoding (`places/reverse`): add `@Config(shadows = [ServerGeocoder::class])`. */
@Implements(Geocoder::class)
class ServerGeocoder {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val results = JSONObject(URL("${Backend.server.baseUrl()}places/reverse?lat=$latitude&lng=$longitude").readText()).getJSONArray("results")
        return (0 until minOf(maxResults, results.length())).map { i ->
            val place = results.getJSONObject(i)
            Address(Locale.GERMANY).apply {
                setAddressLine(0, "${place.getString("street_name")} ${place.getString("street_number")}")
                postalCode = place.getString("postal_code")
                locality = place.getString("city")
                countryName = place.getString("country")
                this.latitude = latitude
                this.longitude = longitude
            }
        }
    }
}

/** Places of the stub server's service area (lat, lng) and one outside it. */
object Spots {
    val ROEMERBERG = LatLng(50.1106, 8.6821)
    val BERGER_STRASSE = LatLng(50.1260, 8.7100)
    val OUTSIDE = LatLng(50.2000, 8.5000)

    /** Some 320 m from the stop at Konstablerwache: rides from here are picked up there. */
    val KLEINMARKTHALLE = LatLng(50.1127, 8.6835)
}

/** Steps through the ride creation screen. */
object RideCreationSteps {
    /** Stores a Visa card (Stripe's test card, ending 4242) for the user, through a login of their own. */
    fun addCard(phone: String) {
        Backend.call("POST", "api/passenger/phone_verifications", null, JSONObject().put("phone_number", phone))
        val token = Backend.call("POST", "api/passenger/sessions", null,
            JSONObject().put("phone_number", phone).put("code", Backend.server.smsCode(phone))).getString("access_token")
        Backend.call("POST", "api/passenger/payment_methods", token, JSONObject().put("type", "CARD").put("stripe_payment_method_id", "pm_card_visa"))
    }

    internal val App.rideCreation: RideCreationFragment get() = awaitScreen()

    /** The map of the ride creation screen, once it is ready. */
    val App.map: GoogleMap
        get() {
            var map: GoogleMap? = null
            rideCreation.requireView().findViewById<MapView>(R.id.mapView)!!.getMapAsync { map = it }
            return await({ "the map" }) { map }
        }

    /** Clicks the view with [id] once it is shown and enabled. */
    fun App.press(id: Int) = await({ "${activity.resources.getResourceEntryName(id)} shown and enabled, texts ${texts()}" }) {
        activity.findViewById<View>(id)?.takeIf { it.isShown && it.isEnabled }
    }.performClick()

    /** The view with [id] on the screen, once it is shown. */
    fun <T : View> App.view(id: Int): T = await({ "view ${activity.resources.getResourceEntryName(id)}, texts ${texts()}" }) {
        activity.findViewById<T>(id)?.takeIf { it.isShown }
    }

    /** Once the sheet asks for the place of [title], moves the map so that the pin points at [spot] and waits until the sheet shows [address]. */
    fun App.pick(title: Int, spot: LatLng, address: String) {
        await({ "title ${activity.getString(title)}, texts ${texts()}" }) { view<TextView>(R.id.header).takeIf { it.text == activity.getString(title) } }
        map.moveCamera(CameraUpdateFactory.newLatLng(spot))
        await({ "address $address, texts ${texts()}" }) { view<TextView>(R.id.locationTextView).text.toString().takeIf { it.contains(address) } }
    }

    /** A ride now (unless [now] is false: the time is chosen) from [origin] (Römerberg unless given) to Berger Straße: the options step shows. */
    fun App.chooseRide(origin: LatLng = Spots.ROEMERBERG, originAddress: String = "Römerberg 27", now: Boolean = true) {
        if (now) press(R.id.nowButton)
        pick(R.string.ride_creation_origin_title, origin, originAddress)
        press(R.id.confirmButton)
        pick(R.string.ride_creation_destination_title, Spots.BERGER_STRASSE, "Berger Straße 200")
        press(R.id.confirmButton)
        view<View>(R.id.passengersTextView)
    }

    /** Requests the ride chosen and waits until its offer can be booked: its price shows with the user's one payment method. */
    fun App.awaitOffer() {
        press(R.id.confirmButton)
        await({ "an offer, texts ${texts()}" }) { activity.findViewById<TextView>(R.id.fareTextView)?.takeIf { it.isShown && it.text.contains(" by ") } }
    }
}
