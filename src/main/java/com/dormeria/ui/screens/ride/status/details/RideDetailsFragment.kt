/*
 * Shows one ride's details for a ride id passed in through newInstance. The view model is created
 * lazily on first access in onViewCreated and given that id then. Its streams fill the adapter,
 * hide the progress view, show or hide the cancel button and open the cancel screen. Back presses
 * are tracked and always reported as handled.
 */
package com.dormeria.ui.screens.ride.status.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dormeria.R
import com.dormeria.dagger.component.AppComponent
import com.dormeria.databinding.FragmentRideDetailsBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.tracking.event.RideDetails
import com.dormeria.lib.tracking.track
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.screens.ride.cancel.CancelRideFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.focusForAccessibility

class RideDetailsFragment : IokiFragment<FragmentRideDetailsBinding>(), BackPressSupport {

    // Navigation args
    private var rideIdArg by FragmentArgumentDelegate<String>()

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRideDetailsBinding =
        FragmentRideDetailsBinding::inflate
    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            title = getString(R.string.ride_details_title)
        }

    /**
     * Because rideId is assigned after get, a view model that ViewModelProvider keeps across
     * recreation gets the id again from this instance's argument.
     */
    private val viewModel: RideDetailsViewModel by lazy {
        ViewModelProvider(this, AppComponent.instance.viewModelFactory)
            .get(RideDetailsViewModel::class.java)
            .also { it.rideId = rideIdArg }
    }

    /**
     * Held by the fragment and attached to the list in onViewCreated.
     */
    val adapter = RideDetailsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAccessibility(view)

        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { paddingTop() }
            fit(binding.bottomSpace) { heightBottom() }
            fit(binding.progressView) { marginBottom() }
            build()
        }

        // Attached before the view model streams are bound, so rows delivered by items go to a
        // list that already uses this adapter.
        binding.recyclerView.adapter = adapter

        viewModel.bind()
        bindViews()
    }

    private fun setupAccessibility(view: View) {
        view.announceForAccessibility(getString(R.string.ride_details_title))
        binding.progressView.focusForAccessibility()
    }

    private fun bindViews() {
        binding.cancelRideButton.setOnClickListener {
            track(RideDetails.RideDetailsCancelRideCtaTap)
            viewModel.onCancelRide()
        }
    }

    /**
     * Declared as an extension so the view model's streams can be named without a receiver.
     */
    private fun RideDetailsViewModel.bind() {
        bind(items, adapter::updateItems)
        // Nothing in this fragment shows the progress view again once it is hidden.
        bind(actionFinishedLoading) {
            binding.progressView.visible(false)
        }
        bind(cancelRideButtonVisible) {
            binding.cancelRideButton.visible(it)
        }
        // The emitted value is the ride id handed to CancelRideFragment.
        bind(showCancelRideScreen) {
            showCancelRideScreen(it)
        }
    }

    private fun showCancelRideScreen(rideId: String) {
        navigator.navigateTo(CancelRideFragment.newInstance(rideId))
    }

    /**
     * Returning true marks the press as handled here, so the navigator performs the back step.
     */
    override fun onBackPressed(): Boolean {
        track(RideDetails.RideDetailsBackFabTap)
        navigator.navigateBack()
        return true
    }

    companion object {
        /**
         * A fragment created any other way has no ride id for its view model.
         */
        fun newInstance(rideId: String) = RideDetailsFragment().apply {
            rideIdArg = rideId
        }
    }
}
