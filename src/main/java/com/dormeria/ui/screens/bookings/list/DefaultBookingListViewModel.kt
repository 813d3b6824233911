/*
 * Implements the paged booking list with a Knot. LoadMore and Refresh changes ask for a page, the
 * LoadPage action fetches it and returns it as PageLoaded, and the reducer merges it into the
 * private State. The rows and the progress flag are derived from that state, while errors, ride
 * status, the options sheet and ride creation are one-off events sent through EventPublishers.
 * Rebooking from the options sheet builds a booking request outside the Knot, shifting the times
 * by option, and publishes the result as a navigation event.
 */
package com.dormeria.ui.screens.bookings.list

import com.dormeria.R
import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.lib.event.EventPublisher
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.ui.screens.bookings.list.actions.CreateBookingRequestAction
import com.dormeria.ui.screens.bookings.list.actions.GetBookingsForPageAction
import com.dormeria.ui.screens.bookings.list.actions.RideBookingRequest
import com.dormeria.utils.datetime.TimeProvider
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.rxkotlin.plusAssign
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject

class DefaultBookingListViewModel @Inject constructor(
    private val getBookingsForPageAction: GetBookingsForPageAction,
    private val createBookingRequestAction: CreateBookingRequestAction,
    private val rideFilterType: ApiRideFilterType,
    private val bookingListItemFormatter: BookingListItemFormatter,
    private val timeProvider: TimeProvider,
) : BookingListViewModel() {

    private val errors = EventPublisher.create<TextRef>()
    private val rideStatus = EventPublisher.create<String>()
    private val moreOptions = EventPublisher.create<MoreOptionParams>()
    private val rideCreation = EventPublisher.create<RideBookingRequest>()

    /**
     * Pages are appended in the order they are loaded; a first page (a refresh) replaces the list.
     */
    private val knot: Knot<State, Change> = knot<State, Change, Action> {
        state {
            initial = State()
        }
        changes {
            reduce { change ->
                when (change) {
                    // Ignored while a page loads or after the last page; otherwise it asks for the
                    // page after the last one loaded, e.g. page 1 from the initial 0, then page 2.
                    Change.LoadMore ->
                        if (loading || isLastPage) only else copy(loading = true) + Action.LoadPage(page + 1)

                    // A load still running is dropped for the new one.
                    Change.Refresh -> copy(loading = true) + Action.LoadPage(1)

                    is Change.PageLoaded -> when (val result = change.result) {
                        is GetBookingsForPageAction.Result.Success -> copy(
                            bookings = if (result.page == 1) result.bookings else bookings + result.bookings,
                            page = result.page,
                            isLastPage = result.isLastPage,
                            loading = false,
                        ).only

                        // The loaded rows and page are kept, so the next LoadMore asks for the
                        // same page again.
                        GetBookingsForPageAction.Result.Failure -> copy(loading = false).only
                    }
                }
            }
        }
        actions {
            perform<Action.LoadPage> {
                switchMapSingle { getBookingsForPageAction(it.page, rideFilterType) }
                    .doOnNext {
                        // The error is published here as a side effect, before the reducer sees
                        // the failure.
                        if (it is GetBookingsForPageAction.Result.Failure) {
                            errors.publish(TextRef.stringRes(R.string.common_error_generic))
                        }
                    }
                    .map { Change.PageLoaded(it) }
            }
        }
    }.also { disposables += it }

    /**
     * Rows are rebuilt only when the booking list changes, not when only the loading flag flips.
     */
    override val bookingPages = knot.state
        .map { it.bookings }
        .distinctUntilChanged()
        .map { bookings -> bookings.map(::toListItem) }

    override val progressBarVisible = knot.state
        .map { it.loading }
        .distinctUntilChanged()

    override val actionError = errors.events
    override val actionNavigateToRideStatus = rideStatus.events
    override val actionShowMoreOptions = moreOptions.events
    override val actionNavigateToRideCreation = rideCreation.events

    override fun loadMoreItems() = knot.change.accept(Change.LoadMore)

    override fun refresh() = knot.change.accept(Change.Refresh)

    override fun onClickEvent(clickEvent: ClickEvent) {
        // Any other click event is ignored.
        when (clickEvent) {
            is BookingClickEvent.Open -> rideStatus.publish(clickEvent.rideId)
            is BookingClickEvent.MoreOptions -> moreOptions.publish(
                MoreOptionParams(clickEvent.booking.moreOptions) { option -> rebook(clickEvent.booking, option) }
            )
        }
    }

    /**
     * The more button gets a click event only when the booking has options; otherwise it is null.
     */
    private fun toListItem(booking: Booking) = BookingListItem(
        headline = bookingListItemFormatter.formatHeadline(booking),
        subtitles = bookingListItemFormatter.formatSubtitles(booking, rideFilterType),
        itemClickEvent = BookingClickEvent.Open(booking.rideId),
        moreButtonClickEvent = BookingClickEvent.MoreOptions(booking).takeIf { booking.moreOptions.isNotEmpty() },
    )

    /**
     * Book again and return ride start as soon as possible; tomorrow keeps the ride's time of day
     * on the next day, one week moves the ride's times by seven days.
     */
    private fun rebook(booking: Booking, option: Booking.Option) {
        // Times are shifted in the product's time zone, so Tomorrow follows that zone's calendar.
        val zone = booking.product.timezone
        // ReturnRide swaps origin and destination; every other option keeps the direction.
        val (origin, destination) =
            if (option == Booking.Option.ReturnRide) booking.destination to booking.origin
            else booking.origin to booking.destination
        // For BookAgain and ReturnRide the shift yields null, so both times are sent as null.
        val shift: (Instant) -> Instant? = when (option) {
            Booking.Option.Tomorrow -> { time -> time.onTomorrow(zone) }
            Booking.Option.OneWeek -> { time -> time + Duration.ofDays(7) }
            else -> { _ -> null }
        }
        // A missing origin or destination time stays null whatever the option is.
        disposables += createBookingRequestAction(
            origin,
            destination,
            booking.product,
            origin.time?.let(shift),
            destination.time?.let(shift),
        ).subscribe { result ->
            when (result) {
                is CreateBookingRequestAction.Result.Success -> rideCreation.publish(result.request)
                CreateBookingRequestAction.Result.Failure ->
                    errors.publish(TextRef.stringRes(R.string.common_error_generic))
            }
        }
    }

    /**
     * Keeps this instant's local time of day but moves it to the day after today in zone; for
     * example, a ride at 08:30 on any earlier date becomes 08:30 tomorrow local time.
     */
    private fun Instant.onTomorrow(zone: ZoneId): Instant =
        atZone(zone).with(timeProvider.now().atZone(zone).toLocalDate().plusDays(1)).toInstant()

    /**
     * loading stays true from an accepted LoadMore or Refresh until a page result arrives.
     */
    private data class State(
        val bookings: List<Booking> = emptyList(),
        /** The last page loaded, 0 before the first. */
        val page: Int = 0,
        val isLastPage: Boolean = false,
        val loading: Boolean = false,
    )

    private sealed class Change {
        object LoadMore : Change()
        object Refresh : Change()
        data class PageLoaded(val result: GetBookingsForPageAction.Result) : Change()
    }

    private sealed class Action {
        /**
         * Carries the page to fetch, counted from 1 as Refresh does.
         */
        data class LoadPage(val page: Int) : Action()
    }
}
