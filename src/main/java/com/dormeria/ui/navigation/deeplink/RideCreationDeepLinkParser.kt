/*
 * Deprecated counterpart of the app link parser that accepts custom-scheme deep links for ride
 * creation. The nested Provider reads the scheme and authority from string resources and
 * contributes the parser to Dagger's set of DeepLinkParser. parse matches scheme, authority and
 * the /createRide path, reads the coordinates and an optional departure or arrival time, and turns
 * each helper exception into a warning log and a null result. Unlike the app link variant, it
 * reads no product id.
 */
package com.dormeria.ui.navigation.deeplink

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.dormeria.R
import com.dormeria.domain.map.models.Point
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.navigator.deeplink.DeepLinkParser
import com.dormeria.lib.navigator.destination.Destination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.time.Instant
import java.time.format.DateTimeFormatter

@Deprecated(message = "DeepLinks will be removed in favor of AppLinks.")
internal class RideCreationDeepLinkParser(
    private val scheme: String,
    private val authority: String,
) : DeepLinkParser {
    override fun parse(intent: Intent): Destination? {
        val uri = intent.data ?: return null
        // Each check returns null silently, so links meant for other parsers are not logged.
        if (uri.scheme != scheme) return null
        if (uri.authority != authority) return null
        if (uri.path != PATH) return null

        return try {
            // The first absent or non-numeric coordinate aborts construction; a missing time, or
            // both times at once, becomes DepartNow.
            Destination.Ride.Creation(
                origin = Point(
                    latitude = uri.requireDoubleParam(ORIGIN_LAT),
                    longitude = uri.requireDoubleParam(ORIGIN_LNG),
                ).let { Setting.Confirmed(it) },
                destination = Point(
                    latitude = uri.requireDoubleParam(DESTINATION_LAT),
                    longitude = uri.requireDoubleParam(DESTINATION_LNG),
                ).let { Setting.Confirmed(it) },
                bookingTime = (uri.getBookingTime() ?: BookingTime.DepartNow).let { Setting.Confirmed(it) },
            )
        } catch (exception: MissingQueryParameterException) {
            // Missing parameters are logged without a throwable; the invalid branch below passes
            // the parse exception as the cause.
            if (Logger.isLoggable(Severity.WARN)) {
                Logger.logWarn(
                    this,
                    "DeepLink parsing failed. Missing query parameter '${exception.name}', URI: $uri",
                    null,
                )
            }
            null
        } catch (exception: InvalidParameterException) {
            if (Logger.isLoggable(Severity.WARN)) {
                Logger.logWarn(
                    this,
                    "DeepLink parsing failed. Invalid parameter '${exception.name}', URI: $uri",
                    exception,
                )
            }
            null
        }
    }

    @Module
    class Provider {
        @Provides
        @IntoSet
        fun provide(resources: Resources): DeepLinkParser {
            // Both values are read once, when Dagger provides the parser, and then compared
            // exactly against each incoming URI.
            val scheme = resources.getString(R.string.deeplink_scheme)
            val authority = resources.getString(R.string.deeplink_authority)
            return RideCreationDeepLinkParser(scheme, authority)
        }
    }
}

/**
 * Camel-case path, unlike /create_ride in the app link parser, so neither parser accepts the
 * other's path.
 */
private const val PATH = "/createRide"
private const val ORIGIN_LAT = "origin_lat"
private const val ORIGIN_LNG = "origin_lng"
private const val DESTINATION_LAT = "destination_lat"
private const val DESTINATION_LNG = "destination_lng"
private const val DEPARTURE_TIME = "departure_time"
private const val ARRIVAL_TIME = "arrival_time"

/**
 * Non-numeric values such as origin_lng=east are reported as missing too.
 */
private fun Uri.requireDoubleParam(name: String): Double =
    getQueryParameter(name)?.toDoubleOrNull() ?: throw MissingQueryParameterException(name)

// A fixed booking time is used only when exactly one of departure or arrival time is given.
private fun Uri.getBookingTime(): BookingTime? {
    val departureTime = getInstantParam(DEPARTURE_TIME)
    val arrivalTime = getInstantParam(ARRIVAL_TIME)
    // For example, departure_time alone gives Fixed with Lounge.Departure, while departure_time
    // together with arrival_time gives null, because each branch needs the other value absent.
    return when {
        departureTime != null && arrivalTime == null -> BookingTime.Fixed(departureTime, Lounge.Departure)
        arrivalTime != null && departureTime == null -> BookingTime.Fixed(arrivalTime, Lounge.Arrival)
        else -> null
    }
}

private fun Uri.getInstantParam(name: String): Instant? {
    val timestampString = getQueryParameter(name) ?: return null
    return try {
        // Any parse failure, including a timestamp without an offset, is wrapped with the
        // parameter name so parse can log which value was invalid.
        DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(timestampString) { Instant.from(it) }
    } catch (exception: Exception) {
        throw InvalidParameterException(name, exception)
    }
}
