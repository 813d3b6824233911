/*
 * Orders booking options by a fixed rank.
 */
package com.dormeria.ui.screens.bookings.list

/**
 * Rebooking options first, then ticket, receipts and support.
 */
internal class BookingOptionComparator : Comparator<Booking.Option> {
    /**
     * The ranks lie in 0..6, so the subtraction cannot overflow; for example, Tomorrow against
     * Receipt gives 2 - 5 = -3, so Tomorrow sorts first.
     */
    override fun compare(first: Booking.Option, second: Booking.Option): Int = rank(first) - rank(second)

    private fun rank(option: Booking.Option) = when (option) {
        Booking.Option.BookAgain -> 0
        Booking.Option.ReturnRide -> 1
        Booking.Option.Tomorrow -> 2
        Booking.Option.OneWeek -> 3
        is Booking.Option.Tickets -> 4
        is Booking.Option.Receipt -> 5
        is Booking.Option.Support -> 6
    }
}
