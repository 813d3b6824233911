/*
 * Decides whether a requested booking time is allowed for a product. Departing now needs the
 * product to be ad-hoc bookable. A fixed time needs the product to be prebookable and to have
 * offsets, and must lie within now plus that offset window, checked in the order past, too early,
 * too late.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.utils.datetime.TimeProvider
import dagger.Reusable
import javax.inject.Inject

@Reusable
internal class DefaultValidateBookingTimeAction @Inject constructor(
    private val timeProvider: TimeProvider,
) : ValidateBookingTimeAction {
    override fun invoke(bookingTime: BookingTime, product: ApiProduct): ValidateBookingTimeAction.Result {
        when (bookingTime) {
            BookingTime.DepartNow -> {
                return if (product.adHocBookable) {
                    ValidateBookingTimeAction.Result.Ok
                } else {
                    ValidateBookingTimeAction.Result.Error.AdHocNotPossible
                }
            }

            is BookingTime.Fixed -> {
                val now = timeProvider.now()
                val time = bookingTime.time
                val offsets = product.prebookingOffsets

                return if (product.prebookable && offsets != null) {
                    // With offsets 30 min..2 h and now 10:00, a 09:50 time is InPast and 10:20 is
                    // TooEarly. 12:30 is TooLate, while 10:30 and exactly 12:00 are Ok, since the
                    // end bound is inclusive.
                    when {
                        time < now -> ValidateBookingTimeAction.Result.Error.InPast
                        time < now + offsets.start -> ValidateBookingTimeAction.Result.Error.TooEarly
                        time > now + offsets.endInclusive -> ValidateBookingTimeAction.Result.Error.TooLate
                        else -> ValidateBookingTimeAction.Result.Ok
                    }
                } else {
                    ValidateBookingTimeAction.Result.Error.PrebookingNotPossible
                }
            }
        }
    }
}
