/*
 * Adapter for the pages of a passenger type pager. update swaps in a new item list and redraws
 * every page, and each bind shows the item's icon, title and subtitle. Views are inflated from the
 * passenger item layout and stretched to the pager's size.
 */
package com.dormeria.lib.passenger.options.passengerdialog.passengers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.lib.passenger.options.databinding.LayoutPassengerItemBinding
import com.dormeria.lib.passenger.options.passengerdialog.Item
import com.dormeria.utils.extensions.visible

/**
 * The pages of the passenger type pager; a page shows the type without the remove icon of the
 * passenger list.
 */
internal class PassengerItemsAdapter : RecyclerView.Adapter<PassengerItemsAdapter.ViewHolder>() {

    /**
     * Starts empty, so the pager shows no pages until update is first called.
     */
    private var items: List<Item.Passenger> = emptyList()

    /**
     * Keeps the given list by reference and computes no diff.
     */
    fun update(newItems: List<Item.Passenger>) {
        items = newItems
        // Invalidates every page, since no item-level change is worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding = LayoutPassengerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The pager needs its pages to fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The remove icon is hidden once per holder at creation. Nothing in binding shows it
        // again, so recycled pages keep it hidden.
        binding.iconRemove.visible(false)
        return ViewHolder(binding)
    }

    /**
     * Only the icon and texts are bound. The item's selected flag is not shown on the page.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            icon.setImageResource(item.icon)
            // Title and subtitle are text references, resolved against the page's context at every
            // bind.
            title.text = item.title.resolve(root.context)
            subtitle.text = item.subtitle.resolve(root.context)
        }
    }

    /**
     * Exposes the binding so onBindViewHolder can reach the views without lookups.
     */
    class ViewHolder(val binding: LayoutPassengerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
