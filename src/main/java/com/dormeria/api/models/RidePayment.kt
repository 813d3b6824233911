/*
 * Maps a ride response's fare to one of five payment states, tested in order: no fare, custom
 * message, zero booking price, then a priced result. The priced result is Charged only when a
 * payment method is known, and the caller's preferred method wins over the response's own.
 */
package com.dormeria.api.models

import com.dormeria.api.models.ApiFare.BookingPriceType

sealed class RidePayment {
    object None : RidePayment()
    object CustomMessage : RidePayment()
    object NotCharged : RidePayment()
    data class Calculated(val price: Int, val priceType: BookingPriceType, val currency: String) : RidePayment()
    data class Charged(val price: Int, val priceType: BookingPriceType, val currency: String, val method: ApiPaymentMethod) : RidePayment()
}

fun ApiRideResponse.getPayment(preferredPaymentMethod: ApiPaymentMethod? = null): RidePayment = when {
    fare == null -> RidePayment.None
    fare.showCustomMessage -> RidePayment.CustomMessage
    fare.bookingPrice.amount == 0 -> RidePayment.NotCharged
    else -> {
        val paymentMethod = preferredPaymentMethod ?: paymentMethod
        val finalPrice = fare.finalPrice
        // A final price, when present, wins over the booking price. For example, with no final
        // price and a booking amount of 500, the price is 500.
        val price = finalPrice?.amount ?: fare.bookingPrice.amount
        val currency = finalPrice?.currency ?: fare.bookingPrice.currency

        if (paymentMethod == null) {
            RidePayment.Calculated(price, fare.bookingPriceType, currency)
        } else {
            RidePayment.Charged(price, fare.bookingPriceType, currency, paymentMethod)
        }
    }
}
