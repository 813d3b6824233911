package com.dormeria.ui.screens.ride.cancel.model

import com.dormeria.domain.payment.models.Money

/**
 * The voucher that allows cancelling the ride in the version it was issued for, at [fee].
 */
data class CancellationToken(
    val code: String,
    val fee: Money,
    val rideVersion: Int,
)
