/*
 * Shows ride detail rows, each an icon placed beside a label plus a value. The list is replaced as
 * a whole by updateItems or emptied by clear. Both calls redraw every row because no diff is
 * computed. Binding then reads the item at the row's position.
 */
package com.dormeria.ui.screens.ride.status.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.databinding.LayoutRideDetailsItemBinding
import com.dormeria.utils.extensions.setText

class RideDetailsAdapter : RecyclerView.Adapter<RideDetailsAdapter.RideDetailsItemViewHolder>() {

    private val items: MutableList<RideDetailsItem> = mutableListOf()

    /**
     * The new items are copied into the adapter's own list, so later changes to the caller's list
     * reach the rows only when this method is called again.
     */
    fun updateItems(newItems: List<RideDetailsItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideDetailsItemViewHolder =
        RideDetailsItemViewHolder(LayoutRideDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RideDetailsItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    class RideDetailsItemViewHolder(val binding: LayoutRideDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(rideDetailsItem: RideDetailsItem) {
            // The drawable resource id is resolved with no theme. The icon is set on the start
            // side, so it follows the layout direction in right-to-left locales.
            val icon = ResourcesCompat.getDrawable(itemView.resources, rideDetailsItem.icon, null)
            binding.labelTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            binding.labelTextView.setText(rideDetailsItem.title)
            binding.valueTextView.setText(rideDetailsItem.value)
        }
    }
}
