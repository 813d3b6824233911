package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiLocation
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.feature.ride.creation.domain.BookingOptions
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.textref.TextRef
import java.time.Instant

/**
 * Arguments are positional, so their order must match the ApiLocation constructor; unset fields
 * are null or an empty list.
 */
internal fun Location.Address.toApiLocation(time: Instant): ApiLocation {
    return ApiLocation(
        point.latitude,
        point.longitude,
        locationName,
        streetName,
        streetNumber,
        postalCode,
        city,
        county,
        country,
        null,
        time,
        null,
        stationId,
        null,
        null,
        null,
        emptyList(),
    )
}

/**
 * Requests a ride with the chosen time, places and passengers.
 */
internal interface CreateRideAction {
    suspend operator fun invoke(
        productId: String,
        bookingTime: BookingTime,
        origin: Location.Address,
        destination: Location.Address,
        options: BookingOptions,
    ): Result

    sealed class Result {
        data class Success(val rideId: String) : Result()

        sealed class Error : Result() {
            /**
             * error is null when the backend sent no text of its own.
             */
            data class Default(val error: TextRef?) : Error()

            /**
             * The error was already handled elsewhere, so nothing is shown.
             */
            object NoMessage : Error()

            /**
             * The user has to pay for earlier rides first.
             */
            object OutstandingPayments : Error()

            object Connectivity : Error()
        }
    }
}
