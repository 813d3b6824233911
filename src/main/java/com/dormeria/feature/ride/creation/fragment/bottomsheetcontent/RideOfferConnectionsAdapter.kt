/*
 * Displays a fixed list of RideOffer.Hop entries in a RecyclerView, one ConnectionViewHolder per
 * hop.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.feature.ride.creation.databinding.LayoutConnectionItemBinding
import com.dormeria.feature.ride.creation.domain.RideOffer

internal class RideOfferConnectionsAdapter(
    val items: List<RideOffer.Hop>,
) : RecyclerView.Adapter<ConnectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectionViewHolder {
        val view = LayoutConnectionItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ConnectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConnectionViewHolder, position: Int) {
        // The second argument is true only for the final hop, so the holder learns whether this
        // row is the last one; the list is fixed at construction, so lastIndex never changes.
        holder.bind(items[position], position == items.lastIndex)
    }

    override fun getItemCount(): Int = items.size
}
