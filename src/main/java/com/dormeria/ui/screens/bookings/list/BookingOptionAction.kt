/*
 * Adapts one Booking.Option to the BottomOptionAction that the options sheet shows. text picks the
 * label by the kind of option, and onClick routes the tap to the fragment, a URL or the view
 * model.
 */
package com.dormeria.ui.screens.bookings.list

import com.dormeria.R
import com.dormeria.domain.ride.models.TicketData
import com.dormeria.textref.TextRef
import com.dormeria.ui.widgets.BottomOptionAction
import com.dormeria.utils.extensions.openUrl

/**
 * One entry of a booking's options sheet: rebooking goes back to the view model, tickets,
 * receipts and support open from the fragment.
 */
internal class BookingOptionAction(
    private val option: Booking.Option,
    private val fragment: BookingListFragment,
    private val params: MoreOptionParams,
) : BottomOptionAction {

    /**
     * Receipt options carry their own label; every other kind uses a fixed string resource.
     */
    override val text: TextRef
        get() = when (option) {
            Booking.Option.BookAgain -> TextRef.stringRes(R.string.booked_rides_book_again)
            Booking.Option.ReturnRide -> TextRef.stringRes(R.string.booked_rides_return_ride)
            Booking.Option.Tomorrow -> TextRef.stringRes(R.string.booked_rides_tomorrow)
            Booking.Option.OneWeek -> TextRef.stringRes(R.string.booked_rides_one_week)
            is Booking.Option.Tickets -> TextRef.stringRes(R.string.booked_rides_ticket)
            is Booking.Option.Receipt -> option.name
            is Booking.Option.Support -> TextRef.stringRes(R.string.booked_rides_support)
        }

    /**
     * TickeosTickets go to the fragment to show, while a WebTicket opens its URL. The else branch
     * covers BookAgain, ReturnRide, Tomorrow and OneWeek and hands them to params.onRebook.
     */
    override fun onClick() {
        when (option) {
            is Booking.Option.Tickets -> when (val tickets = option.tickets) {
                is TicketData.TickeosTickets -> fragment.showTicketOrBottomOptions(tickets)
                is TicketData.WebTicket -> fragment.requireContext().openUrl(tickets.url)
            }
            is Booking.Option.Receipt -> fragment.requireContext().openUrl(option.url)
            is Booking.Option.Support -> fragment.requireContext().openUrl(option.url)
            else -> params.onRebook(option)
        }
    }
}
