package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.ride.models.BookingTime

/**
 * Checks a booking time against what the product allows.
 */
internal interface ValidateBookingTimeAction {
    operator fun invoke(bookingTime: BookingTime, product: ApiProduct): Result

    sealed class Result {
        object Ok : Result()

        sealed class Error : Result() {
            object AdHocNotPossible : Error()

            object PrebookingNotPossible : Error()

            object InPast : Error()

            object TooEarly : Error()

            object TooLate : Error()
        }
    }
}
