/*
 * Models a ride's price outcome: no charge, the CustomMessage case, or a charge with amount, price
 * type and currency.
 */
package com.dormeria.feature.ride.creation.domain

import com.dormeria.api.models.ApiFare

internal sealed class PaymentPrice {
    object NoCharge : PaymentPrice()
    object CustomMessage : PaymentPrice()
    data class Charge(
        val price: Int,
        val priceType: ApiFare.BookingPriceType,
        val currency: String,
    ) : PaymentPrice()
}
