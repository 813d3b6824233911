/*
 * Turns an incoming https app link into a ride-creation destination, or returns null when the link
 * is not for this parser or its query is unusable. parse checks scheme, host and path through
 * getValidUriOrNull, then reads coordinates, product and time through the private Uri helpers
 * below. Those helpers throw on bad input, and parse turns each throw into a warning log and a
 * null result. The nested Provider adds one instance, bound to the environment's app link host, to
 * Dagger's set of DeepLinkParser.
 */
package com.dormeria.ui.navigation.applink

import android.content.Intent
import android.net.Uri
import com.dormeria.domain.map.models.Point
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.lib.environment.Environment
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.navigator.deeplink.DeepLinkParser
import com.dormeria.lib.navigator.destination.Destination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.time.Instant
import java.time.format.DateTimeFormatter

internal class RideCreationAppLinkParser(
    private val host: String,
) : DeepLinkParser {
    override fun parse(intent: Intent): Destination? {
        // A null here means the link belongs to another parser, so nothing is logged.
        val uri = intent.getValidUriOrNull(host) ?: return null
        return try {
            // Arguments are read in order, so the first absent or non-numeric coordinate aborts
            // the whole destination; product_id stays null when absent, and a missing time yields
            // DepartNow.
            Destination.Ride.Creation(
                productId = uri.getOptionalProductId(),
                origin = Point(
                    latitude = uri.getParameterAsDouble(ORIGIN_LAT),
                    longitude = uri.getParameterAsDouble(ORIGIN_LNG),
                ).let { Setting.Confirmed(it) },
                destination = Point(
                    latitude = uri.getParameterAsDouble(DESTINATION_LAT),
                    longitude = uri.getParameterAsDouble(DESTINATION_LNG),
                ).let { Setting.Confirmed(it) },
                bookingTime = (uri.getOptionalBookingTime() ?: BookingTime.DepartNow).let { Setting.Confirmed(it) },
            )
        } catch (exception: MissingQueryParameterException) {
            // Unlike the invalid-parameter branch, no throwable is passed here, so only the
            // parameter name and URI are logged.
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
        fun provideRideCreationAppLinkParser(environment: Environment): DeepLinkParser =
            RideCreationAppLinkParser(environment.appLinkHost)
    }
}

private const val SCHEME = "https"
private const val PATH = "/create_ride"
private const val ORIGIN_LAT = "origin_lat"
private const val ORIGIN_LNG = "origin_lng"
private const val DESTINATION_LAT = "destination_lat"
private const val DESTINATION_LNG = "destination_lng"
private const val DEPARTURE_TIME = "departure_time"
private const val ARRIVAL_TIME = "arrival_time"
private const val PRODUCT_ID = "product_id"

private fun Intent.getValidUriOrNull(host: String): Uri? {
    val uri = data ?: return null
    // All three must match exactly: a URI whose authority carries a port, or whose path has a
    // trailing slash such as /create_ride/, is rejected.
    return if (uri.scheme == SCHEME && uri.authority == host && uri.path == PATH) {
        uri
    } else {
        null
    }
}

/**
 * A value that is present but not a number, for example origin_lat=abc, is reported as missing,
 * the same as an absent one.
 */
private fun Uri.getParameterAsDouble(name: String): Double =
    getQueryParameter(name)?.toDoubleOrNull() ?: throw MissingQueryParameterException(name)

// A fixed booking time is used only when exactly one of departure or arrival time is given.
private fun Uri.getOptionalBookingTime(): BookingTime? {
    val departureTime = getInstantParam(DEPARTURE_TIME)
    val arrivalTime = getInstantParam(ARRIVAL_TIME)
    // With both times or neither, this returns null and parse falls back to DepartNow; both values
    // are parsed first, so a malformed value in either still throws.
    return when {
        departureTime != null && arrivalTime == null -> BookingTime.Fixed(departureTime, Lounge.Departure)
        arrivalTime != null && departureTime == null -> BookingTime.Fixed(arrivalTime, Lounge.Arrival)
        else -> null
    }
}

private fun Uri.getInstantParam(name: String): Instant? {
    val timestampString = getQueryParameter(name) ?: return null
    return try {
        // The formatter requires an explicit offset, so a timestamp without one fails and is
        // rethrown with the parameter name for parse to log.
        DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(timestampString) { Instant.from(it) }
    } catch (exception: Exception) {
        throw InvalidParameterException(name, exception)
    }
}

private fun Uri.getOptionalProductId(): String? = getQueryParameter(PRODUCT_ID)
