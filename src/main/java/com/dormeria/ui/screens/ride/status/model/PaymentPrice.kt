package com.dormeria.ui.screens.ride.status.model

import com.dormeria.api.models.ApiFare
import com.dormeria.domain.payment.models.Money

/**
 * The price of the ride: nothing to pay, a message instead of a price, or an amount that is fixed
 * or estimated.
 */
sealed class PaymentPrice {
    object NoCharge : PaymentPrice()
    object CustomMessage : PaymentPrice()
    data class Charge(val price: Money, val priceType: ApiFare.BookingPriceType) : PaymentPrice()
}
