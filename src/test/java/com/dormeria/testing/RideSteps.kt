package com.dormeria.testing

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dormeria.BaseComponent
import com.dormeria.R
import com.dormeria.plugins.authorization.UserAuth
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A user's ride booked on the backend, and the user's app. */
class BookedRide(val phone: String, val token: String, val id: String) {
    lateinit var app: App

    /** The ride as the backend shows it now. */
    fun json(): JSONObject = Backend.call("GET", "api/passenger/rides/$id", token, null)

    /** The booked fare, in cents. */
    fun price(): Int = json().getJSONObject("fare").getJSONObject("booking_price").getInt("amount")

    /** Moves the ride on past its drop-off. */
    fun finish() = Backend.server.advanceRide(id, 3600)

    /** Finishes and rates the ride, so it is the current ride no more; returns the tapped push about it. */
    fun finishRatedAndPushed(): Intent {
        finish()
        Backend.call("POST", "api/passenger/rides/$id/rating", token, JSONObject().put("ride_version", json().getInt("version")).put("ride_rating", 4))
        return Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("ride_id", id)
    }
}

/**
 * Registers a user with service credits, books a ride of [product] for [passengers] adults from
 * Hauptbahnhof to Konstablerwache paid with them (through the backend's API) and lets the driver
 * accept it; then [beforeStart] runs (it may move the ride on and give the intent to start with),
 * and the app starts signed in, as [App.signedIn] starts it.
 */
fun startWithBookedRide(passengers: Int = 1, product: String = "product_shuttle", beforeStart: BookedRide.() -> Intent? = { null }): BookedRide {
    val phone = Backend.newPhoneNumber()
    val (token, userId) = Backend.registerUser(phone)
    Backend.call("POST", "api/passenger/promo_codes", token, JSONObject().put("code", "2500-2500-2500-2500"))
    fun place(lat: Double, lng: Double, name: String) = JSONObject().put("lat", lat).put("lng", lng).put("location_name", name)
    val created = Backend.call("POST", "api/passenger/rides", token, JSONObject().put("product_id", product)
        .put("origin", place(50.1078, 8.6650, "Mannheimer Straße 1")).put("destination", place(50.1150, 8.6880, "Zeil 10"))
        .put("passengers", JSONArray().apply { repeat(passengers) { put(JSONObject().put("type", "ADULT")) } }))
    val ride = BookedRide(phone, token, created.getString("id"))
    Backend.server.advanceRide(ride.id, 5)
    Backend.call("POST", "api/passenger/rides/${ride.id}/booking", token, JSONObject().put("ride_version", ride.json().getInt("version"))
        .put("payment_method", JSONObject().put("payment_method_type", "SERVICE_CREDITS")))
    Backend.server.advanceRide(ride.id, 4)
    val intent = ride.beforeStart()
    App.allowLocation()
    BaseComponent.instance.userAuthRepository().setUserAuth(UserAuth(token, userId))
    appPreferences().edit().putString("selected_product_id", product).commit()
    ride.app = if (intent == null) App() else App(intent)
    return ride
}

/** The markers on the map of [screen]. */
fun mapMarkers(screen: Fragment): List<Marker> {
    var map: GoogleMap? = null
    screen.requireView().findViewById<MapView>(R.id.mapView)!!.getMapAsync { map = it }
    return await { map }.markers
}

/** Waits until the app shows a text containing [text]. */
fun App.awaitText(text: String) = awaitText(text, activity.window.decorView)

/** Waits until the part of the app in [root] shows a text containing [text]. */
fun App.awaitText(text: String, root: View) = await({ "\"$text\" among ${texts(root)}" }) { texts(root).find { it.contains(text) } }

/** Clicks the view with [id] once it is shown and enabled. */
fun App.click(id: Int) {
    await({ "${activity.resources.getResourceEntryName(id)} shown and enabled, texts ${texts()}" }) {
        activity.findViewById<View>(id)?.takeIf { it.isShown && it.isEnabled }
    }.performClick()
}

/** Taps the up arrow in the toolbar of the screen shown. */
fun App.tapUp() {
    val bar = await({ "a toolbar on ${screen?.javaClass?.simpleName}" }) { screen?.view?.findViewById<Toolbar>(R.id.includeToolbar) }
    (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton && it.contentDescription == bar.navigationContentDescription }.performClick()
}

/** The dialog whose message contains [text], once it shows. */
fun awaitDialog(text: String): AlertDialog = await({ "a dialog with \"$text\"" }) {
    (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.contains(text) == true }
}

/** The dialog with the view [id], once it shows. */
fun awaitDialogWith(id: Int): Dialog = await({ "a dialog with ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}" }) {
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }
}

/** Picks [item] in the list dialog showing. */
fun chooseInListDialog(item: String) {
    val list = await({ "a list dialog with $item" }) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView }
    list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }, 0)
}
