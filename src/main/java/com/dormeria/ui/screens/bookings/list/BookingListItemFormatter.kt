package com.dormeria.ui.screens.bookings.list

import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.textref.TextRef

/**
 * The texts of a booking row.
 */
interface BookingListItemFormatter {
    fun formatHeadline(booking: Booking): TextRef

    fun formatSubtitles(booking: Booking, rideFilterType: ApiRideFilterType): List<CharSequence>

    /** A payment method as the user reads it. */
    fun formatPaymentMethod(paymentMethod: PaymentMethod): String
}
