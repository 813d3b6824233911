/*
 * Shows BookingListItem rows as booked-ride cards. setRideListItems copies the list and redraws
 * all rows; each bind fills a headline and up to four subtitles and routes row and more-button
 * taps to onClickEvent.
 */
package com.dormeria.ui.screens.bookings.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.databinding.CardviewBookedRideBinding
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible
import java.util.LinkedList

internal class BookingListAdapter(
    private val onClickEvent: (ClickEvent) -> Unit,
) : RecyclerView.Adapter<BookingListAdapter.BookingViewHolder>() {
    private var rideListItems = listOf<BookingListItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        val binding = CardviewBookedRideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        val ride = rideListItems[position]
        holder.itemView.setOnClickListener { onClickEvent(ride.itemClickEvent) }
        // Listener set only when an event exists; otherwise the button is hidden below, so a
        // recycled row's old listener cannot be tapped.
        ride.moreButtonClickEvent?.let { clickEvent ->
            holder.binding.moreButton.setOnClickListener { onClickEvent(clickEvent) }
        }

        holder.binding.headline.setText(ride.headline)

        // poll returns null once empty, so with two subtitles the third and fourth views are
        // hidden; any past four are dropped.
        val subtitles = LinkedList(ride.subtitles)
        holder.binding.subtitle1.setTextOrHide(subtitles.poll())
        holder.binding.subtitle2.setTextOrHide(subtitles.poll())
        holder.binding.subtitle3.setTextOrHide(subtitles.poll())
        holder.binding.subtitle4.setTextOrHide(subtitles.poll())

        holder.binding.moreButton.visible(ride.moreButtonClickEvent != null)
    }

    /**
     * Sets visibility and text every bind so recycled views never keep another row's content.
     */
    private fun TextView.setTextOrHide(content: CharSequence?) {
        visible(content != null)
        text = content
    }

    override fun getItemCount() = rideListItems.size

    fun setRideListItems(newItems: List<BookingListItem>) {
        // Copy keeps later changes to the caller's list from altering the shown rows.
        rideListItems = newItems.toList()
        notifyDataSetChanged()
    }

    class BookingViewHolder(val binding: CardviewBookedRideBinding) : RecyclerView.ViewHolder(binding.root)
}
