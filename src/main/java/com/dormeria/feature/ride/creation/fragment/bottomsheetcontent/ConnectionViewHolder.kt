/*
 * Renders one hop of a ride offer as a list row, setting an accessibility description from the
 * transport name, a transport icon, and a rounded rectangle filled with the transport colour.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.databinding.LayoutConnectionItemBinding
import com.dormeria.feature.ride.creation.domain.RideOffer

internal class ConnectionViewHolder(val binding: LayoutConnectionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RideOffer.Hop, isLast: Boolean) {
        binding.connection.apply {
            // When transportName is null, the description is set to null, which replaces any text
            // left from an earlier item bound to this recycled holder.
            contentDescription = item.transportName?.let {
                itemView.context.getString(R.string.ride_creation_accessibility_connection_content_description, it)
            }
        }

        // The shuffle view shows on every row except the one the adapter marks as last.
        binding.shuffle.visibility = if (!isLast) View.VISIBLE else View.GONE

        binding.connectionIcon.setImageDrawable(ResourcesCompat.getDrawable(itemView.resources, item.transportTypeIcon, null))

        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(itemView.context, item.transportTypeColor))
            // Converts 4 dp to pixels, so a density of 2.0 gives an 8 px corner radius.
            cornerRadius = 4 * itemView.resources.displayMetrics.density
        }

        binding.connection.setImageDrawable(drawable)
    }
}
