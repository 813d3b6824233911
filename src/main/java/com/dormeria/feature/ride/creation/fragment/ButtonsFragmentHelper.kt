/*
 * Wires the ride creation screen's menu, my-location and back buttons to the buttons view model.
 * Clicks forward to the view model, but first track an analytics event if the view model has
 * already emitted one. bindViewModel drives the buttons' visibility, their enabled state and the
 * menu notification dot from view model streams. It also stores the latest tracking events in
 * fields that the click listeners read.
 */
package com.dormeria.feature.ride.creation.fragment

import android.view.View
import com.dormeria.feature.ride.creation.databinding.FragmentRideCreationBinding
import com.dormeria.feature.ride.creation.viewmodel.ButtonsViewModel
import com.dormeria.feature.ride.creation.viewmodel.delegates.ButtonState
import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.lib.tracking.track
import com.dormeria.utils.isAccessibilityEnabled
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.fade
import com.dormeria.utils.extensions.fadeUsingInvisibility
import com.dormeria.utils.extensions.visible

internal class ButtonsFragmentHelper(
    private val fragment: RideCreationFragment,
    private val viewModel: ButtonsViewModel
) : FragmentHelper {

    /**
     * Null until the matching view model stream emits, and again whenever it emits a null value;
     * the click listener then skips tracking.
     */
    private var trackMenuFabTapEvent: AnalyticsEvent? = null
    private var trackPositionFabTapEvent: AnalyticsEvent? = null
    private var trackBackFabTapEvent: AnalyticsEvent? = null

    /**
     * Listeners read the event fields at click time, so events emitted after binding are still
     * used.
     */
    override fun bindView() {
        fragment.binding.menuButton.setOnClickListener {
            trackMenuFabTapEvent?.track()
            viewModel.onMenuButtonClicked()
        }

        fragment.binding.myLocationButton.setOnClickListener {
            trackPositionFabTapEvent?.track()
            viewModel.onMyLocationButtonClicked(fragment.requireActivity())
        }
        fragment.binding.backButton.setOnClickListener {
            trackBackFabTapEvent?.track()
            viewModel.onBackButtonClicked()
        }
    }

    override fun bindViewModel() {
        viewModel.myLocationButtonState.bind(fragment) { state ->
            if (fragment.requireView().isAccessibilityEnabled()) {
                fragment.binding.myLocationButton.apply {
                    isEnabled = false
                    fade(View.GONE)
                }
            } else {
                when (state) {
                    ButtonState.Enabled -> {
                        fragment.binding.myLocationButton.apply {
                            isEnabled = true
                            fade(View.VISIBLE)
                        }
                    }
                    // Disabled keeps the button shown but not clickable, while Gone also fades it
                    // out.
                    ButtonState.Disabled -> {
                        fragment.binding.myLocationButton.apply {
                            isEnabled = false
                            fade(View.VISIBLE)
                        }
                    }
                    ButtonState.Gone -> {
                        fragment.binding.myLocationButton.apply {
                            isEnabled = false
                            fade(View.GONE)
                        }
                    }
                }
            }

        }

        viewModel.menuButtonNotificationDotVisible.bind(fragment) { show ->
            fragment.binding.menuButtonNotificationDot.visible(show)
        }

        viewModel.backButtonVisible.bind(fragment) { show ->
            fragment.binding.backButton.fadeUsingInvisibility(show)
        }

        // Each emission replaces the stored event, so a later click tracks the most recent one.
        viewModel.trackMenuFabTapEvent.bind(fragment) { trackMenuFabTapEvent = it.value }
        viewModel.trackPositionFabTapEvent.bind(fragment) { trackPositionFabTapEvent = it.value }
        viewModel.trackBackFabTapEvent.bind(fragment) { trackBackFabTapEvent = it.value }
    }

}
