/*
 * Shows SepaItem rows in a RecyclerView. setItems replaces the whole list and redraws every row.
 * Each bound row sends clicks on its action button and on the row itself to the same
 * onActionClicked callback.
 */
package com.dormeria.ui.screens.payment.sepas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.databinding.LayoutSepaItemBinding
import com.dormeria.utils.setAccessibilityRole
import com.dormeria.utils.extensions.setText

class SepaAdapter : RecyclerView.Adapter<SepaViewHolder>() {

    private var items: List<SepaItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SepaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SepaViewHolder(LayoutSepaItemBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SepaViewHolder, position: Int) {
        // Each position indexes into the list most recently passed to setItems.
        val item = items[position]
        holder.binding.apply {
            textView.setText(item.text)
            actionButton.setImageResource(item.actionIcon)
            actionButton.setOnClickListener { item.onActionClicked() }
            holder.itemView.setOnClickListener { item.onActionClicked() }
            holder.itemView.setAccessibilityRole(R.string.accessibility_role_listitem)
        }
    }

    fun setItems(newItems: List<SepaItem>) {
        items = newItems
        // There is no diffing here, so every visible row is rebound even when only one item
        // changed.
        notifyDataSetChanged()
    }
}
