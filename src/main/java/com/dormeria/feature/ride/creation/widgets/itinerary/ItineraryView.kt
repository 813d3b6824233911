/*
 * Shows a ride itinerary of origin, pickup, dropoff and destination stops, plus the walking legs
 * between them and any public transport icons at the dropoff. Data goes in through the four
 * nullable properties. Their setters call private refresh methods, which write the values straight
 * into the inflated layout binding. Origin and destination sections are toggled by whether their
 * item is set, while pickup and dropoff only have their texts cleared when null. Tap callbacks are
 * read when a tap happens, so they can be assigned at any time after construction.
 */
package com.dormeria.feature.ride.creation.widgets.itinerary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.databinding.LayoutOfferItineraryBinding
import com.dormeria.utils.extensions.dpInPxi
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.setAccessibilityRole

class ItineraryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Declared before the init block, so its views already exist when init calls the refresh
     * methods.
     */
    private val binding: LayoutOfferItineraryBinding = LayoutOfferItineraryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each setter redraws its own section; pickup also refreshes the origin description.
     */
    var origin: ItineraryItem? = null
        set(value) {
            field = value
            refreshOrigin()
        }

    var destination: ItineraryItem? = null
        set(value) {
            field = value
            refreshDestination()
        }

    var pickup: ItineraryItem? = null
        set(value) {
            field = value
            refreshPickup()
            // The origin's walking-leg description embeds the pickup location, so a pickup change
            // would otherwise leave that description out of date.
            refreshOrigin()
        }

    var dropoff: ItineraryItem? = null
        set(value) {
            field = value
            refreshDropOff()
        }

    var onRouteToPickupClicked: (() -> Unit)? = null
    var onRouteToDestinationClicked: (() -> Unit)? = null
    var onPickupClicked: (() -> Unit)? = null
    var onDropoffClicked: (() -> Unit)? = null

    init {
        // Run with null items, these two calls set both end sections from their null state. Pickup
        // and dropoff are not refreshed here, so their texts keep the layout's content until first
        // set.
        refreshOrigin()
        refreshDestination()
        // Each lambda reads its callback at tap time, so a tap does nothing while that callback is
        // null.
        binding.originToPickupGroup.setOnClickListener { onRouteToPickupClicked?.invoke() }
        binding.dropOffToDestinationGroup.setOnClickListener { onRouteToDestinationClicked?.invoke() }
        binding.pickupGroup.setOnClickListener { onPickupClicked?.invoke() }
        binding.dropoffGroup.setOnClickListener { onDropoffClicked?.invoke() }
    }

    private fun refreshOrigin() {
        binding.originContainerGroup.visible(origin != null)
        binding.originSubTitleTextView.text = origin?.location.orEmpty()
        binding.originTimeTextView.text = origin?.time.orEmpty()

        binding.originToPickupTimeTextView.text = origin?.walkingText.orEmpty()
        // Without a pickup, the description falls back to the generic pickup label.
        binding.originToPickupGroup.contentDescription = if (origin != null && origin!!.walkingText != null) {
            context.getString(
                R.string.accessibility_itinerary_walking_text_content_description,
                pickup?.location ?: context.getString(R.string.pickup_location),
                origin!!.walkingText,
            )
        } else {
            ""
        }
        // Applied on every refresh, regardless of whether a description was set.
        binding.originToPickupGroup.setAccessibilityRole(R.string.accessibility_role_link)
    }

    private fun refreshPickup() {
        binding.pickupSubTitleTextView.text = pickup?.location.orEmpty()
        binding.pickupTimeTextView.text = pickup?.time.orEmpty()
    }

    private fun refreshDropOff() {
        binding.dropoffSubTitleTextView.text = dropoff?.location.orEmpty()
        binding.dropoffTimeTextView.text = dropoff?.time.orEmpty()

        // A null dropoff or null options clears any icons from an earlier dropoff.
        displayPublicTransportOptions(dropoff?.publicTransportOptions ?: IntArray(0))
    }

    private fun refreshDestination() {
        binding.destinationContainerGroup.visible(destination != null)
        binding.destinationSubTitleTextView.text = destination?.location.orEmpty()
        binding.destinationTimeTextView.text = destination?.time.orEmpty()

        binding.dropoffToDestinationTimeTextView.text = destination?.walkingText.orEmpty()
        // Unlike the origin leg, this description names the destination's own location, not the
        // dropoff's.
        binding.dropOffToDestinationGroup.contentDescription = if (destination != null && destination!!.walkingText != null) {
            context.getString(
                R.string.accessibility_itinerary_walking_text_content_description,
                destination!!.location,
                destination!!.walkingText,
            )
        } else {
            ""
        }
        binding.dropOffToDestinationGroup.setAccessibilityRole(R.string.accessibility_role_link)
    }

    private fun displayPublicTransportOptions(icons: IntArray) {
        // Clearing first keeps icons from piling up when dropoff is set more than once.
        binding.publicTransportIconsContainer.removeAllViews()
        icons.forEach { iconResId ->
            val icon = AppCompatImageView(context).apply {
                setImageResource(iconResId)
            }
            binding.publicTransportIconsContainer.addView(icon)
            (icon.layoutParams as LinearLayout.LayoutParams).apply {
                // Each icon gets 4 dp above it and 4 dp after it, converted to pixels.
                setMargins(0, 4.dpInPxi, 4.dpInPxi, 0)
            }
        }
    }
}
