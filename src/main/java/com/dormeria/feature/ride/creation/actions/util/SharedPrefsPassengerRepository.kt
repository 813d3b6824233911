/*
 * Keeps the default passenger in SharedPreferences under one key. set turns the passenger into a
 * JSONObject and writes its string. get reads the string back and rebuilds the passenger through
 * the two private converters, which must agree on every field name.
 */
package com.dormeria.feature.ride.creation.actions.util

import android.content.SharedPreferences
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.PassengerType
import javax.inject.Inject
import org.json.JSONObject

private const val DEFAULT_PASSENGER_KEY = "defaultPassenger"

/**
 * Stores the passenger as one JSON string. A stored value that cannot be read counts as none.
 */
internal class SharedPrefsPassengerRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : PassengerRepository {

    override fun get(): Passenger? {
        val json = sharedPreferences.getString(DEFAULT_PASSENGER_KEY, null) ?: return null
        // runCatching covers malformed JSON, a missing Boolean field and an unknown PassengerType
        // name from valueOf; each of these makes get return null.
        return runCatching { JSONObject(json).toPassenger() }.getOrNull()
    }

    override fun set(passenger: Passenger) {
        // apply writes to disk asynchronously, but a get right after it already sees the new value
        // in memory.
        sharedPreferences.edit().putString(DEFAULT_PASSENGER_KEY, passenger.toJson().toString()).apply()
    }

    private fun Passenger.toJson() = JSONObject()
        .put("type", type.name)
        .put("wheelchair", wheelchair)
        .put("bahncard", bahncard)
        .put("walker", walker)
        .put("publicTransportTicket", publicTransportTicket)
        .put("bluebadge", bluebadge)
        .apply {
            // The name is written only when present. toPassenger needs both name keys to rebuild
            // it; without them the name comes back null.
            name?.let {
                put("firstName", it.firstName)
                put("lastName", it.lastName)
            }
        }

    private fun JSONObject.toPassenger() = Passenger(
        name = if (has("firstName") && has("lastName")) Passenger.Name(getString("firstName"), getString("lastName")) else null,
        type = PassengerType.valueOf(getString("type")),
        wheelchair = getBoolean("wheelchair"),
        bahncard = getBoolean("bahncard"),
        walker = getBoolean("walker"),
        publicTransportTicket = getBoolean("publicTransportTicket"),
        bluebadge = getBoolean("bluebadge"),
    )
}
