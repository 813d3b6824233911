/*
 * Shows search results in a RecyclerView with a different row type for each kind of result.
 * getItemViewType turns each SearchResult subtype into a number. onCreateViewHolder turns that
 * number back into a holder that shares the adapter's viewModel and lounge. onBindViewHolder then
 * passes the item at that position to the holder. updateItems replaces the whole list.
 */
package com.dormeria.feature.ride.creation.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.databinding.LayoutSearchChooseOnMapBinding
import com.dormeria.feature.ride.creation.databinding.LayoutSearchItemBinding

internal class SearchAdapter(
    private val viewModel: SearchViewModel,
    private val lounge: Lounge
) : RecyclerView.Adapter<ViewHolder<SearchResult>>() {

    /**
     * Starts empty, so the list shows no rows until updateItems is called.
     */
    private var items: List<SearchResult> = listOf()

    fun updateItems(items: List<SearchResult>) {
        this.items = items
        // Refreshes the whole list without diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    // View types: 0 = place, 1 = station, 2 = choose on map
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<SearchResult> {
        // The numbers here must match those returned by getItemViewType; any other value throws.
        return when (viewType) {
            0 -> {
                val binding = LayoutSearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ViewHolder.Place(binding, viewModel, lounge)
            }

            1 -> {
                val binding = LayoutSearchItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ViewHolder.Station(binding, viewModel, lounge)
            }

            2 -> {
                val binding = LayoutSearchChooseOnMapBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ViewHolder.ChooseOnMap(binding, viewModel, lounge)
            }

            else -> error("Unexpected viewType: $viewType")
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // This when has no else, so it only compiles while it covers every SearchResult subtype. A
        // new subtype needs a number here and a matching case in onCreateViewHolder.
        return when (items[position]) {
            is SearchResult.Places -> 0
            is SearchResult.Station -> 1
            is SearchResult.ChooseOnMap -> 2
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder<SearchResult>, position: Int) {
        // The holder was created for this item's view type, so bind gets the subtype it expects.
        viewHolder.bind(items[position])
    }
}
