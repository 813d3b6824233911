package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiArea
import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.feature.ride.creation.domain.Assistance
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.textref.TextRef
import io.reactivex.Single
import java.time.Instant

internal interface InquireRideAction {
    operator fun invoke(product: ApiProduct, request: Request): Single<Result>

    sealed class Result {
        // constraints and assistance may be null, so a Valid result need not carry either.
        data class Valid(
            val area: ApiArea,
            val constraints: BookingConstraints?,
            val assistance: Assistance?,
        ) : Result()

        // nextAvailability may be null, so callers must handle a missing next time.
        data class Invalid(
            val nextAvailability: Instant?,
            val assistance: Assistance?,
        ) : Result()

        data class UnknownError(val message: TextRef?) : Result()

        // Kept apart from UnknownError and carries no message.
        object ConnectivityError : Result()
    }

    /**
     * Each variant carries the booking time. Origin adds an origin, and Destination adds both
     * origin and destination.
     */
    sealed class Request {
        abstract val bookingTime: BookingTime

        data class Time(override val bookingTime: BookingTime) : Request()

        data class Origin(
            override val bookingTime: BookingTime,
            val origin: Location.Address,
        ) : Request()

        data class Destination(
            override val bookingTime: BookingTime,
            val origin: Location.Address,
            val destination: Location.Address,
        ) : Request()
    }
}
