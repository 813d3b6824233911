/*
 * Shows passenger rows in a RecyclerView and forwards taps to a callback as edit or delete events
 * keyed by row position. updateItems replaces the whole backing list and redraws every row, and
 * clear empties it. Each bind sets or resets the row's click listener and ripple, so a recycled
 * view never keeps the previous row's click state.
 */
package com.dormeria.lib.passenger.options

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.lib.passenger.options.databinding.LayoutPassengerItemBinding
import com.dormeria.lib.tracking.event.PassengerOptions
import com.dormeria.lib.tracking.track
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.utils.changeAccessibilityClickActionCallout
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.extensions.visibleOrInvisible
import com.dormeria.utils.setAccessibilityRole

/**
 * onClick receives PassengerSelectionClickEvent.Edit or Delete, carrying the position the row had
 * when it was bound.
 */
class PassengerAdapter(private val onClick: (ClickEvent) -> Unit) : RecyclerView.Adapter<PassengerAdapter.PassengerViewHolder>() {
    /**
     * The adapter owns this list; updateItems copies the elements in, so later changes to the
     * caller's list do not show here.
     */
    private val items: MutableList<PassengerItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutPassengerItemBinding.inflate(inflater, parent, false)

        return PassengerViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PassengerViewHolder, position: Int) {
        // The index is the position at bind time; every data change calls notifyDataSetChanged, so
        // rows rebind and their indices stay in step with items.
        holder.bind(items[position], position, onClick)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<PassengerItem>) {
        items.clear()
        items.addAll(newItems)
        // Full refresh with no diffing; every visible row rebinds, so the lint warning is
        // suppressed.
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    class PassengerViewHolder(val binding: LayoutPassengerItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: PassengerItem,
            index: Int,
            onClick: (ClickEvent) -> Unit,
        ) {
            binding.icon.setImageResource(item.icon)
            binding.title.text = item.titleText.resolve(itemView.context)
            binding.subtitle.text = item.subtitleText.resolve(itemView.context)
            binding.subtitle.visible(item.subtitleTextVisible)
            // Both branches are needed because views are recycled. Only whether onEditClick is
            // null matters here; the event sent is always Edit(index).
            if (item.onEditClick == null) {
                itemView.setOnClickListener(null)
                itemView.removeRipple()
            } else {
                itemView.setOnClickListener {
                    onClick(PassengerSelectionClickEvent.Edit(index))
                    track(PassengerOptions.PassengerEditListitemTap)
                }
                itemView.addRipple()
            }
            binding.iconRemove.visibleOrInvisible(item.removeIconVisible)
            // The delete listener is attached whatever removeIconVisible is, and the event sent is
            // Delete(index).
            binding.iconRemove.setOnClickListener {
                onClick(PassengerSelectionClickEvent.Delete(index))
                track(PassengerOptions.PassengerRemoveIconTap)
            }
            itemView.changeAccessibilityClickActionCallout(itemView.context.getString(R.string.common_edit))
            itemView.setAccessibilityRole(R.string.accessibility_role_listitem)
        }
    }
}
