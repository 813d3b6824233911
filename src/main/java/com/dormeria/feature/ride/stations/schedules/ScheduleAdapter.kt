/*
 * Shows schedule rows in a RecyclerView. Callers replace the whole list with updateItems or empty
 * it with clear, and each view holder fills its views and an accessibility description from one
 * ScheduleItem. Every replacement calls notifyDataSetChanged, so all visible rows are rebound
 * rather than only the changed ones.
 */
package com.dormeria.feature.ride.stations.schedules

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.feature.ride.stations.R
import com.dormeria.feature.ride.stations.databinding.LayoutPtScheduleItemBinding

class ScheduleAdapter : RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder>() {
    /**
     * Replaced as a whole by updateItems and clear, and read by getItemCount and onBindViewHolder.
     */
    private var items: List<ScheduleItem> = emptyList()

    fun updateItems(newItems: List<ScheduleItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * The second argument is the view type RecyclerView passes, despite its name; it is ignored
     * because every row uses the same layout, inflated unattached so RecyclerView can attach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ScheduleViewHolder {
        val binding = LayoutPtScheduleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleViewHolder(binding)
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(viewHolder: ScheduleViewHolder, position: Int) = viewHolder.bind(items[position])

    fun clear() {
        items = emptyList()
        notifyDataSetChanged()
    }

    class ScheduleViewHolder(val binding: LayoutPtScheduleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScheduleItem) {
            binding.iconImageView.setImageResource(item.icon)
            binding.scheduledTimeTextView.text = item.scheduledDeparture
            // Holders are recycled, so a missing current departure must reset the text to empty
            // and the colour to transparent, or values from an earlier row would remain.
            binding.currentTimeTextView.text = item.currentDeparture ?: ""
            binding.currentTimeTextView.setTextColor(
                ContextCompat.getColor(itemView.context, item.currentTimeColor ?: android.R.color.transparent)
            )
            // With no platform the text is cleared; otherwise the platform is formatted through
            // the station_platform string.
            binding.platformTextView.text = item.platform?.let {
                itemView.resources.getString(R.string.station_platform, item.platform)
            } ?: ""
            binding.nameTextView.text = item.name
            binding.directionTextview.text = item.direction
            // The row gets one spoken description built from the same fields shown on screen.
            itemView.contentDescription = generateContentDescription(
                itemView.context,
                item.name,
                item.direction,
                item.scheduledDeparture,
                item.currentDeparture,
                item.platform
            )
        }

        /**
         * Builds the description from a base text of name, direction and scheduled departure, then
         * appends the current departure and platform parts when present.
         */
        private fun generateContentDescription(
            context: Context,
            name: String,
            direction: String,
            scheduledDeparture: String,
            currentDeparture: String?,
            platform: String?
        ): String {
            val base =
                context.getString(
                    R.string.station_accessibility_connection_item_content_description_name_direction_scheduled_departure,
                    name,
                    direction,
                    scheduledDeparture
                )
            val currentDepartureString = currentDeparture?.let {
                context.getString(
                    R.string.station_accessibility_connection_item_content_description_current_departure,
                    it
                )
            } ?: ""
            val platformString = platform?.let {
                context.getString(
                    R.string.station_accessibility_connection_item_content_description_platform,
                    it
                )
            } ?: ""

            // Missing parts become empty strings but the separating spaces stay, so with neither
            // part the result is the base text followed by two spaces.
            return "$base $currentDepartureString $platformString"
        }
    }
}
