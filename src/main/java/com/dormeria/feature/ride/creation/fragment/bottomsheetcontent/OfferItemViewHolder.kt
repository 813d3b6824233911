/*
 * Binds one ride offer to a booking list row: it fills the text fields, makes the row clickable
 * only when the offer is bookable, and draws the offer's hops as a row. That row is a nested grid
 * where each hop's width follows its duration. Each call to bind overwrites every listener,
 * adapter and layout manager, so a recycled holder keeps nothing from the offer it showed before.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.databinding.LayoutBookingOfferItemBinding
import com.dormeria.feature.ride.creation.domain.RideOffer
import com.dormeria.feature.ride.creation.domain.hopsDuration
import com.dormeria.feature.ride.creation.domain.hopsTransportNames
import com.dormeria.utils.changeAccessibilityClickActionCallout
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.setAccessibilityRole

internal class OfferItemViewHolder(
    val binding: LayoutBookingOfferItemBinding,
    val onItemClicked: (RideOffer) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    internal fun bind(item: RideOffer) {
        itemView.setAccessibilityRole(R.string.accessibility_role_listitem)
        val clickActionCallout = itemView.context
            .getString(R.string.ride_creation_accessibility_connection_item_click_action_callout)
        itemView.changeAccessibilityClickActionCallout(clickActionCallout)
        // Both the enabled state and the listener are reset on every bind, because holders are
        // reused. Without clearing the listener, a recycled row would still fire onItemClicked
        // with the previous, possibly bookable, offer.
        itemView.isEnabled = item.bookable
        if (item.bookable) {
            itemView.setOnClickListener { onItemClicked(item) }
        } else {
            itemView.setOnClickListener(null)
        }
        binding.startTimeTextView.setText(item.startTimeText)
        binding.durationTextView.setText(item.durationText)
        binding.priceTextView.setText(item.fareText)
        binding.transportNamesTextView.setText(item.hopsTransportNames)
        binding.walkDurationTextView.setText(item.walkDurationText)
        binding.changeNumTextView.setText(item.changeNumText)
        binding.connectionView.adapter = RideOfferConnectionsAdapter(item.hops)
        // Suppresses layout and scroll calls on the inner list, so the hop strip acts as a fixed
        // picture inside the row rather than a scrollable list.
        binding.connectionView.suppressLayout(true)
        // The grid has item.hopsDuration spans and each hop takes as many spans as its duration.
        // For example, with hopsDuration 40, a hop lasting 10 fills a quarter of the row.
        binding.connectionView.layoutManager = GridLayoutManager(itemView.context, item.hopsDuration).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = item.hops[position].duration
            }
        }
    }
}
