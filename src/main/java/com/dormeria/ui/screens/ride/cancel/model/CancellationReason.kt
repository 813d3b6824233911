package com.dormeria.ui.screens.ride.cancel.model

/**
 * A reason the passenger can give for cancelling, as the product words it.
 */
data class CancellationReason(
    val id: String,
    val text: String,
)
