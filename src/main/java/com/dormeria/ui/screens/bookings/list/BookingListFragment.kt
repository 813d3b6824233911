/*
 * Shows a paged list of bookings for one ride filter type and routes list actions to navigation,
 * snackbars and bottom sheets. The filter type travels through the fragment arguments as an enum
 * name and is passed to the view model factory. The fragment binds each view model stream to the
 * adapter, the refresh indicator or an action. Pages are requested once when the view is created
 * and again whenever a downward scroll reaches the end of the list. Ticket data opens a single
 * ticket directly and otherwise offers a sheet of tickets.
 */
package com.dormeria.ui.screens.bookings.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.databinding.FragmentBookedRidesPageBinding
import com.dormeria.domain.map.models.Point
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.TicketData
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.product.picker.dagger.ProductPickerComponent
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.navigation.navigateToTickeosTicket
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.screens.bookings.list.actions.RideBookingRequest
import com.dormeria.ui.widgets.BottomOptionsBuilder
import com.dormeria.ui.widgets.createBottomOptions
import com.dormeria.ui.widgets.createSnackbar
import com.dormeria.ui.widgets.showBottomOptions
import com.dormeria.utils.binding.bind

class BookingListFragment : IokiFragment<FragmentBookedRidesPageBinding>() {
    companion object {
        /**
         * Argument key whose value is the enum name written by newInstance and read back with
         * valueOf.
         */
        private const val ARG_RIDE_SECTION = "ride_filter_section"

        fun newInstance(rideFilterType: ApiRideFilterType): BookingListFragment =
            BookingListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_RIDE_SECTION, rideFilterType.name)
                }
            }
    }

    /**
     * Lazy so the arguments are read only on first use. This throws if the fragment was built
     * without newInstance, or if the stored name matches no enum constant.
     */
    private val rideFilterTypeArg by lazy {
        ApiRideFilterType.valueOf(requireArguments().getString(ARG_RIDE_SECTION)!!)
    }

    /**
     * The factory gets the filter type, so the view model is created with the section this page
     * shows.
     */
    private val viewModel: BookingListViewModel by viewModels { BookingListViewModelFactory(rideFilterTypeArg) }
    /**
     * Lazy because the click handler needs the view model, which can only be obtained once the
     * fragment is attached.
     */
    private val bookingsAdapter: BookingListAdapter by lazy { BookingListAdapter(BookingListAdapterClickHandler(viewModel)) }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookedRidesPageBinding = FragmentBookedRidesPageBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fits the recycler view to the window insets before the edge-to-edge setup is built.
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.recyclerView, FitRecyclerViewInsets)
            build()
        }

        bindView()
        bindViewModel()
        // Loads the first page. Later pages are requested by the scroll listener in bindView.
        viewModel.loadMoreItems()
    }

    private fun bindViewModel() = viewModel.run {
        bind(bookingPages, bookingsAdapter::setRideListItems)
        bind(progressBarVisible) { binding.swipeRefresh.isRefreshing = it }
        // The request's product is saved as the selected product before the workflows are replaced
        // with ride creation.
        bind(actionNavigateToRideCreation) { bookingRequest ->
            selectProduct(bookingRequest.product)
            navigateToRideCreation(bookingRequest)
        }
        bind(actionError) { createSnackbar(it)?.show() }
        bind(actionNavigateToRideStatus) { rideId: String -> navigateToRideStatus(rideId) }
        bind(actionShowMoreOptions) { showBottomOptions(it) }
    }

    private fun selectProduct(product: ApiProduct) =
        ProductPickerComponent.instance.saveSelectedProductAction()(product)

    private fun navigateToRideCreation(bookingRequest: RideBookingRequest) {
        // Origin and destination are both confirmed. Booking time is null when the request has
        // none; otherwise it is a fixed time that carries the request's lounge.
        navigator.replaceAllWorkflows(
            Destination.Ride.Creation(
                origin = Setting.Confirmed(
                    Point(bookingRequest.origin.lat, bookingRequest.origin.lng)
                ),
                destination = Setting.Confirmed(
                    Point(bookingRequest.destination.lat, bookingRequest.destination.lng)
                ),
                bookingTime = bookingRequest
                    .bookingTime
                    ?.let { Setting.Confirmed(BookingTime.Fixed(it, bookingRequest.lounge)) }
            )
        )
    }

    private fun navigateToRideStatus(rideId: String) =
        navigator.navigateTo(Destination.Ride.Status(rideId = rideId, fromBookings = true))

    private fun bindView() {
        with(binding) {
            recyclerView.setEmptyView(emptyView)
            recyclerView.adapter = bookingsAdapter
            swipeRefresh.setOnRefreshListener { viewModel.refresh() }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only downward scrolls can request more items.
                    if (dy > 0) {
                        val lm = recyclerView.layoutManager as LinearLayoutManager
                        val visibleItemCount = lm.childCount
                        val totalItemCount = lm.itemCount
                        val firstVisibleItem = lm.findFirstVisibleItemPosition()
                        // The last row is visible when the first visible position plus the visible
                        // count reaches the total. For example, first 15, visible 5 and total 20
                        // give 20 >= 20, so another load is requested; this can fire on every
                        // scroll event at the end.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            // findFirstVisibleItemPosition returns -1 when nothing is shown, so an
                            // empty list never triggers a load here.
                            if (firstVisibleItem >= 0) {
                                viewModel.loadMoreItems()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun showBottomOptions(optionsParams: MoreOptionParams) {
        showBottomOptions {
            buildOptions(optionsParams)
            action(DefaultBottomOptionAction)
        }
    }

    private fun BottomOptionsBuilder.buildOptions(moreOptionParams: MoreOptionParams) {
        // The sheet lists options in comparator order, and each option gets this fragment and the
        // full params.
        moreOptionParams.moreOptions.sortedWith(BookingOptionComparator()).forEach {
            option(BookingOptionAction(it, this@BookingListFragment, moreOptionParams))
        }
    }

    internal fun showTicketOrBottomOptions(ticketData: TicketData.TickeosTickets) {
        // Exactly one ticket opens that ticket directly with the fallback URL; zero or several
        // tickets show the bottom sheet.
        if (ticketData.tickets.size == 1) {
            navigator.navigateToTickeosTicket(ticketData.fallbackUrl, ticketData.tickets.first().ticketIdent)
        } else {
            createBottomOptions(TicketBottomOptionsBuilder(ticketData, this@BookingListFragment)).show()
        }
    }
}
