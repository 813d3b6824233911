/*
 * Shows the details of one station. The station is stored as a fragment argument, and the
 * view-model factory later reads it back to build the view model through Dagger. Once the view
 * exists, each view-model stream is bound to its views. A text view is hidden when its value is
 * empty or blank. The image loads through Glide with a placeholder and a cross-fade.
 */
package com.dormeria.feature.ride.stations.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.dormeria.api.models.ApiStation
import com.dormeria.feature.ride.stations.R
import com.dormeria.feature.ride.stations.databinding.FragmentRideStationDetailsBinding
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.visible

class StationDetailsFragment : IokiFragment<FragmentRideStationDetailsBinding>() {

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRideStationDetailsBinding =
        FragmentRideStationDetailsBinding::inflate

    companion object {
        /**
         * Sets the station through the argument delegate before anything else touches it, because
         * the view-model factory below reads stationArg.
         */
        fun newInstance(station: ApiStation): StationDetailsFragment {
            val fragment = StationDetailsFragment()
            fragment.stationArg = station
            return fragment
        }
    }

    private var stationArg: ApiStation by FragmentArgumentDelegate()

    /**
     * The factory lambda runs lazily, on first access of viewModel in onViewCreated, so stationArg
     * must already be set by then.
     */
    private val viewModel: StationDetailsViewModel by viewModels {
        StationDetailsViewModelFactory(stationArg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window).apply {
            fit(view) { Edge.Top + Edge.Bottom }
            build()
        }
        bindViewModel(viewModel = viewModel)
    }

    private fun bindViewModel(viewModel: StationDetailsViewModel) {
        bind(viewModel.locationName) {
            // An empty Optional or a blank name such as "  " hides both name views together.
            val displayDetails = !it.value.isNullOrBlank()

            binding.stationNameTextView.visible(displayDetails)
            binding.stationName.visible(displayDetails)
            binding.stationNameTextView.text = it.value
            binding.stationName.text = it.value
        }
        // The address is a plain String rather than an Optional, so only the blank check decides
        // visibility.
        bind(viewModel.address) {
            binding.locationTextView.apply {
                visible(it.isNotBlank())
                text = it
            }
        }
        bind(viewModel.description) {
            binding.descriptionTextView.apply {
                visible(!it.value.isNullOrBlank())
                text = it.value
            }
        }
        // The placeholder shows until the URL loads, then the loaded image cross-fades in.
        bind(viewModel.imageUrl) {
            Glide.with(binding.stationImage)
                .load(it)
                .placeholder(R.drawable.ic_location_placeholder)
                .transition(withCrossFade())
                .into(binding.stationImage)
        }
    }
}
