/*
 * Formats a ride's pickup or dropoff as its time followed by its address, or as the address alone
 * when no time is set. Rides are classed by which stops carry a station id. In three-way-point
 * rides only station stops are formatted, and the others give null.
 */
package com.dormeria.utils.extensions

import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.ui.formatters.address.AddressFormatter
import com.dormeria.ui.formatters.time.TimeFormatter

import java.time.ZoneId

/**
 * Formats time and address of the given stop.
 * Returns null when there is no stop, or for three-way-point rides when the stop is not a station.
 */
fun ApiRideResponse.stationDetails(
    location: ApiLocation?,
    addressFormatter: AddressFormatter,
    timeFormatter: TimeFormatter,
    zoneId: ZoneId
): String? = location?.let {
    location.format(addressFormatter, timeFormatter, isThreeWayPoint, zoneId)
}

fun ApiLocation.format(
    addressFormatter: AddressFormatter,
    timeFormatter: TimeFormatter,
    isThreeWayPoint: Boolean,
    zoneId: ZoneId
): String? {
    // For example, if the pickup has a station id and the dropoff has none, the ride is
    // three-way-point, so the dropoff yields null. An empty station id also counts as no station
    // here.
    return if (isThreeWayPoint) {
        this.takeIf { !it.stationId.isNullOrEmpty() }?.let {
            formatWithTime(
                addressFormatter = addressFormatter,
                timeFormatter = timeFormatter,
                zoneId = zoneId
            )
        }
    } else {
        formatWithTime(
            addressFormatter = addressFormatter,
            timeFormatter = timeFormatter,
            zoneId = zoneId
        )
    }
}

/**
 * A missing pickup or dropoff counts as having no station id, so a ride with neither stop is
 * address-only.
 */
val ApiRideResponse.addressOnlyBooking: Boolean
    get() = pickup?.stationId == null && dropoff?.stationId == null

val ApiRideResponse.stationOnlyBooking: Boolean
    get() = pickup?.stationId != null && dropoff?.stationId != null

/**
 * True when exactly one of pickup and dropoff is a station.
 */
val ApiRideResponse.isThreeWayPoint: Boolean
    get() = !stationOnlyBooking && !addressOnlyBooking

fun ApiLocation.formatWithTime(
    addressFormatter: AddressFormatter,
    timeFormatter: TimeFormatter,
    zoneId: ZoneId
): String {
    val formattedAddress = addressFormatter.format(this)
    return time?.let { time ->
        val formattedTime = timeFormatter.format(time, zoneId, TimeFormatter.Style.TIME)
        "$formattedTime $formattedAddress"
    } ?: formattedAddress
}
