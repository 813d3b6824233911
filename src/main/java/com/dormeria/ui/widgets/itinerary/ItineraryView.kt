/*
 * Shows a ride itinerary as rows for origin, pickup, shuttle, dropoff and destination, plus a
 * progress indicator placed beside the row that matches the ride state. Each public property
 * setter stores its value and calls a refresh method that rewrites the bound views, so assigning a
 * property is all a caller needs to do to update the screen. Row taps are forwarded to nullable
 * callback properties. setRideProgress reads origin and destination at call time and does not
 * rerun when they change later, so it picks its row from whatever values are set when it is
 * called.
 */
package com.dormeria.ui.widgets.itinerary

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.dormeria.R
import com.dormeria.databinding.LayoutItineraryBinding
import com.dormeria.feature.ride.creation.widgets.itinerary.ItineraryItem
import com.dormeria.utils.extensions.connectTopAndBottom
import com.dormeria.utils.extensions.dpInPxi
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.setAccessibilityRole

class ItineraryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflating with this view as parent makes the layout's views direct children of this
     * ConstraintLayout, which is what lets ConstraintSet clone and move them.
     */
    private val binding: LayoutItineraryBinding =
        LayoutItineraryBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Animates the visibility changes made by the refresh methods.
        layoutTransition = LayoutTransition()

        // At this point every property is null, so the origin, destination and shuttle rows start
        // hidden; pickup and dropoff are not refreshed here and keep the layout's own content
        // until assigned.
        refreshOrigin()
        refreshDestination()
        refreshShuttle()

        // Each lambda reads its callback property at tap time, so callbacks assigned after
        // construction still fire, and a null callback makes the tap do nothing.
        binding.originToPickupGroup.setOnClickListener { onRouteToPickupClicked?.invoke() }
        binding.dropOffToDestinationGroup.setOnClickListener { onRouteToDestinationClicked?.invoke() }
        binding.shuttleGroup.setOnClickListener { onShuttleClicked?.invoke() }
        binding.dropoffGroup.setOnClickListener { onDropoffClicked?.invoke() }
        binding.pickupGroup.setOnClickListener { onPickupClicked?.invoke() }
    }

    var origin: ItineraryItem? = null
        set(value) {
            field = value
            refreshOrigin()
        }

    /**
     * Origin is refreshed as well because the origin-to-pickup description names the pickup
     * location.
     */
    var pickup: ItineraryItem? = null
        set(value) {
            field = value
            refreshPickup()
            refreshOrigin()
        }

    var dropoff: ItineraryItem? = null
        set(value) {
            field = value
            refreshDropOff()
        }

    var destination: ItineraryItem? = null
        set(value) {
            field = value
            refreshDestination()
        }

    var shuttleName: String? = null
        set(value) {
            field = value
            refreshShuttle()
        }

    var onPickupClicked: (() -> Unit)? = null
    var onDropoffClicked: (() -> Unit)? = null
    var onShuttleClicked: (() -> Unit)? = null
    var onRouteToPickupClicked: (() -> Unit)? = null
    var onRouteToDestinationClicked: (() -> Unit)? = null

    /**
     * A null progress only hides the indicator and leaves its constraints where they were.
     * MovingToPickup shows it only when origin is set, since its anchor row belongs to the origin
     * section; every other state shows it.
     */
    fun setRideProgress(rideProgress: RideProgress?) {
        when (rideProgress) {
            null ->
                binding.rideProgressIndicator.visible(false)

            RideProgress.MovingToPickup ->
                binding.rideProgressIndicator.visible(origin != null)

            RideProgress.ArrivedAtPickup, RideProgress.MovingToDropoff, RideProgress.ArrivedAtDropoff, RideProgress.DroppedOff ->
                binding.rideProgressIndicator.visible(true)
        }
        rideProgress?.let {
            // Move the progress indicator next to the row matching the current ride state
            val set = ConstraintSet().apply { clone(this@ItineraryView) }
            when (rideProgress) {
                RideProgress.MovingToPickup -> {
                    set.connectTopAndBottom(binding.rideProgressIndicator.id, binding.originToPickupGroup.id)
                    binding.rideProgressIndicator.announceForAccessibility(
                        context.getString(R.string.accessibility_itinerary_ride_progress_announcement_moving_to_pickup),
                    )
                }

                RideProgress.ArrivedAtPickup -> {
                    set.connectTopAndBottom(binding.rideProgressIndicator.id, binding.pickupGroup.id)
                    binding.rideProgressIndicator.announceForAccessibility(
                        context.getString(R.string.accessibility_itinerary_ride_progress_announcement_arrived_at_pickup),
                    )
                }

                RideProgress.MovingToDropoff -> {
                    set.connectTopAndBottom(binding.rideProgressIndicator.id, binding.shuttleGroup.id)
                    binding.rideProgressIndicator.announceForAccessibility(
                        context.getString(R.string.accessibility_itinerary_ride_progress_announcement_moving_to_dropoff),
                    )
                }

                RideProgress.ArrivedAtDropoff -> {
                    set.connectTopAndBottom(binding.rideProgressIndicator.id, binding.dropoffGroup.id)
                    binding.rideProgressIndicator.announceForAccessibility(
                        context.getString(R.string.accessibility_itinerary_ride_progress_announcement_arrived_at_dropoff),
                    )
                }

                RideProgress.DroppedOff -> {
                    // When destination is set the indicator sits by the walking segment to the
                    // destination; otherwise it falls back to the dropoff row.
                    val groupId =
                        if (destination != null) {
                            binding.dropOffToDestinationGroup.id
                        } else {
                            binding.dropoffGroup.id
                        }
                    set.connectTopAndBottom(binding.rideProgressIndicator.id, groupId)
                    binding.rideProgressIndicator.announceForAccessibility(
                        context.getString(R.string.accessibility_itinerary_ride_progress_announcement_dropped_off),
                    )
                }
            }
            // This must come before applyTo so the transition captures the old position and
            // animates the move.
            TransitionManager.beginDelayedTransition(this)
            set.applyTo(this)
        }
    }

    private fun refreshDestination() {
        binding.destinationContainerGroup.visible(destination != null)
        // Missing values become empty strings so no text from an earlier item stays behind.
        binding.destinationSubTitleTextView.text = destination?.location ?: ""
        binding.destinationTimeTextView.text = destination?.time ?: ""
        binding.dropoffToDestinationTimeTextView.text = destination?.walkingText ?: ""
        // The description exists only when there is walking text; with none it is cleared to an
        // empty string.
        binding.dropOffToDestinationGroup.contentDescription =
            destination?.walkingText?.let { walkingTime ->
                context.getString(
                    R.string.accessibility_itinerary_walking_text_content_description,
                    destination?.location,
                    walkingTime,
                ) ?: ""
            } ?: ""
        binding.dropOffToDestinationGroup.setAccessibilityRole(R.string.accessibility_role_link)
    }

    private fun refreshPickup() {
        binding.pickupSubTitleTextView.text = pickup?.location ?: ""
        binding.pickupTimeTextView.text = pickup?.time ?: ""
    }

    private fun refreshDropOff() {
        binding.dropoffSubTitleTextView.text = dropoff?.location ?: ""
        binding.dropoffTimeTextView.text = dropoff?.time ?: ""

        // A null dropoff or null options clears any icons from an earlier dropoff.
        displayPublicTransportOptions(dropoff?.publicTransportOptions ?: IntArray(0))
    }

    private fun displayPublicTransportOptions(icons: IntArray) {
        // Clearing first makes repeated calls replace the icons instead of appending to them.
        binding.publicTransportIconsContainer.removeAllViews()

        icons.forEach { icon ->
            val imageView =
                AppCompatImageView(context).apply {
                    setImageResource(icon)
                }

            // Margins are set after addView because the container supplies the
            // LinearLayout.LayoutParams that the cast relies on; each icon gets 4dp above and to
            // its right.
            binding.publicTransportIconsContainer.addView(imageView)
            (imageView.layoutParams as LinearLayout.LayoutParams).setMargins(0, 4.dpInPxi, 4.dpInPxi, 0)
        }
    }

    /**
     * Also rerun from the pickup setter so the description below tracks the current pickup.
     */
    private fun refreshOrigin() {
        binding.originContainerGroup.visible(origin != null)
        binding.originSubTitleTextView.text = origin?.location ?: ""
        binding.originTimeTextView.text = origin?.time ?: ""
        binding.originToPickupTimeTextView.text = origin?.walkingText ?: ""
        // With no pickup the generic pickup-location string stands in for the pickup name, e.g. a
        // walking text of "5 min" still yields a full description.
        binding.originToPickupGroup.contentDescription =
            origin?.walkingText?.let { walkingTime ->
                context.getString(
                    R.string.accessibility_itinerary_walking_text_content_description,
                    pickup?.location ?: context.getString(R.string.pickup_location),
                    walkingTime,
                ) ?: ""
            } ?: ""
        binding.originToPickupGroup.setAccessibilityRole(R.string.accessibility_role_link)
    }

    private fun refreshShuttle() {
        // Only null hides the row; an empty name still shows it with blank text.
        binding.shuttleGroup.visible(shuttleName != null)
        binding.shuttleNameTextView.text = shuttleName ?: ""
        binding.shuttleGroup.setAccessibilityRole(R.string.accessibility_role_button)
    }
}
