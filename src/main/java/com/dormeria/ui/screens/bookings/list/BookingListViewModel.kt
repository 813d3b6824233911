package com.dormeria.ui.screens.bookings.list

import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.dormeria.ui.screens.bookings.list.actions.RideBookingRequest
import io.reactivex.Observable

/**
 * One tab of the bookings: the user's rides of one filter, loaded page by page.
 */
abstract class BookingListViewModel : AutoDisposingViewModel() {
    /** All rows loaded so far. */
    abstract val bookingPages: Observable<List<BookingListItem>>
    abstract val progressBarVisible: Observable<Boolean>
    abstract val actionNavigateToRideCreation: Observable<RideBookingRequest>
    abstract val actionError: Observable<TextRef>
    abstract val actionNavigateToRideStatus: Observable<String>
    abstract val actionShowMoreOptions: Observable<MoreOptionParams>

    /** Loads the next page, unless one is loading or the last one is loaded. */
    abstract fun loadMoreItems()

    /** Loads the list again from its first page. */
    abstract fun refresh()

    abstract fun onClickEvent(clickEvent: ClickEvent)
}
