/*
 * Shows a station screen with a toolbar titled from its arguments and a swipeable pager that holds
 * either one page or two tabbed pages. All four arguments are stored through
 * FragmentArgumentDelegate properties, which newInstance sets before the fragment is shown.
 * onViewCreated fits the app bar to the top edge of the window and then builds the pager. The
 * pager adapter, the tab labels and the tab strip's visibility all depend on showPTSchedulesArg.
 * When it is true there are two tabs, connections then info; when it is false there is one details
 * page and no tabs.
 */
package com.dormeria.feature.ride.stations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.dormeria.api.models.ApiStation
import com.dormeria.feature.ride.stations.databinding.FragmentStationsBinding
import com.dormeria.feature.ride.stations.details.StationDetailsFragment
import com.dormeria.feature.ride.stations.schedules.StationSchedulesFragment
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.visible

class StationsFragment : IokiFragment<FragmentStationsBinding>() {

    /**
     * The title is set again from titleArg on every read of this property, not only once.
     */
    override val toolbar: Toolbar get() = binding.includeToolbar.iokiToolbar.apply {
        title = titleArg
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app bar is registered for top-edge fitting first, and build() then applies that
        // setup to the activity window.
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout) { Edge.Top }
            build()
        }

        setViewPager()
    }

    private fun setViewPager() {
        binding.viewPager.adapter = SectionsPagerAdapter(this)
        // The mediator asks for a label for each page the adapter reports, so only positions 0 and
        // 1 can occur.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.station_connections)
                1 -> tab.setText(R.string.station_info)
                else -> throw IllegalStateException("Invalid position requested: $position")
            }
        }.attach()
        // When showPTSchedulesArg is false the adapter has a single page, so the tab strip is
        // hidden.
        binding.tabLayout.visible(showPTSchedulesArg)
    }

    inner class SectionsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            // This count must stay in step with the positions handled in createFragment and with
            // the tab labels.
            return if (showPTSchedulesArg) 2 else 1
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // Position 0 shows schedules only when schedules are requested and the station
                    // has a schedule URL. For example, if showPTSchedulesArg is true but the URL
                    // is null, both page 0 and page 1 show details.
                    if (showPTSchedulesArg && stationArg.publicTransportScheduleUrl != null) {
                        StationSchedulesFragment.newInstance(
                            stationArg.publicTransportScheduleUrl!!,
                            stationArg.locationName.orEmpty(),
                            rideIdArg
                        )
                    } else {
                        StationDetailsFragment.newInstance(stationArg)
                    }
                }
                1 -> StationDetailsFragment.newInstance(stationArg)
                else -> throw IllegalStateException("Invalid position requested: $position")
            }
        }
    }

    /**
     * Each property reads and writes the fragment's arguments through the delegate, so all four
     * must be set before the view is created.
     */
    private var stationArg: ApiStation by FragmentArgumentDelegate()
    private var titleArg: String by FragmentArgumentDelegate()
    private var rideIdArg: String by FragmentArgumentDelegate()
    private var showPTSchedulesArg: Boolean by FragmentArgumentDelegate()

    companion object {
        fun newInstance(station: ApiStation, title: String, rideId: String, showPTSchedules: Boolean): StationsFragment =
            StationsFragment().apply {
                stationArg = station
                titleArg = title
                rideIdArg = rideId
                showPTSchedulesArg = showPTSchedules
            }
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStationsBinding =
        FragmentStationsBinding::inflate
}
