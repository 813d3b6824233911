package com.dormeria.ui.screens.bookings.list

/**
 * The options of one booking; onRebook books it again as a rebooking option says.
 */
data class MoreOptionParams(
    val moreOptions: Set<Booking.Option>,
    val onRebook: (Booking.Option) -> Unit,
)
