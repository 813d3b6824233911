package com.dormeria.ui.screens.bookings.list

import com.dormeria.ui.clickable.ClickEvent

/**
 * The clicks of a booking row.
 */
internal sealed class BookingClickEvent : ClickEvent {
    data class Open(val rideId: String) : BookingClickEvent()
    data class MoreOptions(val booking: Booking) : BookingClickEvent()
}

/**
 * Hands the clicks of the booking rows to the view model.
 */
internal class BookingListAdapterClickHandler(
    private val viewModel: BookingListViewModel,
) : (ClickEvent) -> Unit {
    override fun invoke(clickEvent: ClickEvent) = viewModel.onClickEvent(clickEvent)
}
