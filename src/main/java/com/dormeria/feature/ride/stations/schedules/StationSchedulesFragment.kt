/*
 * Shows the schedules for one station of a ride: the fragment gets its view model from
 * StationSchedulesViewModelFactory, using the ride id and schedules URL arguments, then wires the
 * view model's streams to the views. Loading drives the swipe-refresh spinner, errors show a
 * snackbar, the drop-off time fills a text view and schedule items go to ScheduleAdapter. A reload
 * is requested on every resume and on each swipe. All three arguments must be set through
 * newInstance before the view model is first read.
 */
package com.dormeria.feature.ride.stations.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import com.dormeria.feature.ride.stations.databinding.FragmentRideStationSchedulesBinding
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate

internal class StationSchedulesFragment : IokiFragment<FragmentRideStationSchedulesBinding>() {

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRideStationSchedulesBinding =
        FragmentRideStationSchedulesBinding::inflate

    /**
     * The delegate creates the view model on first access, in onViewCreated, so the ride id and
     * URL arguments are read only after newInstance has set them.
     */
    private val viewModel: StationSchedulesViewModel by viewModels { StationSchedulesViewModelFactory(rideIdArg, schedulesUrlArg) }
    private var schedulesUrlArg: String by FragmentArgumentDelegate()
    private var stationNameArg: String by FragmentArgumentDelegate()
    private var rideIdArg: String by FragmentArgumentDelegate()

    private val adapter: ScheduleAdapter by lazy {
        ScheduleAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window).apply {
            fit(binding.schedulesRecyclerView) { Edge.Bottom }
            build()
        }

        with(binding) {
            schedulesRecyclerView.setEmptyView(emptyView)
            schedulesRecyclerView.adapter = adapter
            schedulesRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            swipeRefresh.setOnRefreshListener { viewModel.refreshSchedules() }
            stationName.text = stationNameArg
        }

        // Binding runs last, so each subscriber finds the adapter, decoration and views already in
        // place when values arrive.
        viewModel.bind()
    }

    private fun StationSchedulesViewModel.bind() {
        val owner: LifecycleOwner = this@StationSchedulesFragment

        owner.bind(loading) { isRefreshing -> binding.swipeRefresh.isRefreshing = isRefreshing }

        owner.bind(error) { errorText -> showSnackbar(errorText) }

        owner.bind(dropOffTime) { time -> binding.dropoffTimeTextView.text = time }

        owner.bind(schedules) { serviceSchedules -> adapter.updateItems(serviceSchedules) }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first resume, and again each time the screen comes back to the
        // foreground, so the schedules are reloaded every time.
        viewModel.refreshSchedules()
    }

    companion object {
        fun newInstance(
            schedulesUrl: String,
            stationName: String,
            rideId: String,
        ) = StationSchedulesFragment().apply {
            this.schedulesUrlArg = schedulesUrl
            this.stationNameArg = stationName
            this.rideIdArg = rideId
        }
    }
}
