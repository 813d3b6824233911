package com.dormeria.feature.ride.creation.domain

/**
 * The operation running on the offered ride of the booking step.
 */
sealed class BookingOperation {
    object Offer : BookingOperation()

    object Booking : BookingOperation()

    object ConfirmingBooking : BookingOperation()

    object Cancelling : BookingOperation()
}
