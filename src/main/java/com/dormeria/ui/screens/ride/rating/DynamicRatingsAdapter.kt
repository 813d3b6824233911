/*
 * Shows one rating bar per criterion in a RecyclerView and reports each rating change to the
 * caller with its criterion.
 */
package com.dormeria.ui.screens.ride.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.databinding.RatingItemBinding
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.setContentDescription

class DynamicRatingsAdapter(
    private val onRatingChanged: (RatingCriteria, Float) -> Unit,
) : RecyclerView.Adapter<DynamicRatingsAdapter.ViewHolder>() {

    private var ratingBarData: List<RatingBarData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = ratingBarData[position]
        holder.binding.ratingText.setText(item.criteria.displayText)
        holder.binding.ratingBar.setContentDescription(item.criteria.displayText)
        // A recycled holder still has the previous item's listener; clearing it first keeps the
        // programmatic rating set below from reporting a change for the wrong criterion.
        holder.binding.ratingBar.setOnRatingBarChangeListener(null)
        holder.binding.ratingBar.rating = item.rating.toFloat()
        // The fromUser flag is ignored, so any later rating change on this bar is reported.
        holder.binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            onRatingChanged(item.criteria, rating)
        }
        holder.binding.ratingBar.isEnabled = item.enabled
    }

    override fun getItemCount(): Int = ratingBarData.size

    /**
     * Replaces the whole list and rebinds every row, with no diffing; the list is kept by
     * reference.
     */
    fun setData(data: List<RatingBarData>) {
        ratingBarData = data
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: RatingItemBinding) : RecyclerView.ViewHolder(binding.root)
}
