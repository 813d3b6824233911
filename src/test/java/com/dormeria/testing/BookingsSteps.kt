package com.dormeria.testing

import org.json.JSONArray
import org.json.JSONObject

/** Steps of the drawer's bookings and purchases: rides made beside the app through the backend's API. */
object BookingsSteps {
    private val HAUPTBAHNHOF: JSONObject get() = JSONObject().put("lat", 50.1071).put("lng", 8.6638).put("location_name", "Hauptbahnhof")
    private val ZOO: JSONObject get() = JSONObject().put("lat", 50.1166).put("lng", 8.6990).put("location_name", "Zoo")
    private val CASH: JSONObject get() = JSONObject().put("payment_method_type", "CASH")

    /**
     * A ride of [product] from Hauptbahnhof to the zoo booked with [paymentMethod]; when [finished],
     * dropped off and rated, so it is no longer the current ride; returns its id.
     */
    fun bookRide(token: String, finished: Boolean, paymentMethod: JSONObject = CASH, product: String = "product_shuttle"): String {
        val id = Backend.call("POST", "api/passenger/rides", token, JSONObject().put("product_id", product)
            .put("origin", HAUPTBAHNHOF).put("destination", ZOO)
            .put("passengers", JSONArray().put(JSONObject().put("type", "ADULT")))).getString("id")
        Backend.server.advanceRide(id, 5)
        val version = Backend.call("GET", "api/passenger/rides/$id", token, null).getInt("version")
        Backend.call("POST", "api/passenger/rides/$id/booking", token,
            JSONObject().put("ride_version", version).put("payment_method", paymentMethod))
        if (finished) {
            Backend.server.advanceRide(id, 3600)
            val ride = Backend.call("GET", "api/passenger/rides/$id", token, null)
            Backend.call("POST", "api/passenger/rides/$id/rating", token,
                JSONObject().put("ride_version", ride.getInt("version")).put("ride_rating", 5))
        }
        return id
    }
}
