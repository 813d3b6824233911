/*
 * Shows help menu rows in a RecyclerView. Calling update replaces the whole list. Each row is
 * inflated from the menu item layout, and its view holder fills in the icon, label, click action
 * and accessibility info.
 */
package com.dormeria.feature.help.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.feature.help.R
import com.dormeria.feature.help.databinding.LayoutMenuItemBinding
import com.dormeria.textref.TextRef
import com.dormeria.utils.setAccessibilityRole
import com.dormeria.utils.setContentDescription

class BaseHelpAdapter : RecyclerView.Adapter<BaseHelpAdapter.MenuViewHolder>() {

    private val items: MutableList<BaseHelpItem> = mutableListOf()

    /**
     * Replaces every row at once and redraws the whole list, so callers must pass the full list
     * each time.
     */
    fun update(newItems: List<BaseHelpItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = LayoutMenuItemBinding.inflate(inflater, parent, false)
        return MenuViewHolder(binding)
    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(viewHolder: MenuViewHolder, position: Int) {
        val item = items[position]
        viewHolder.bind(item)
    }

    class MenuViewHolder(val binding: LayoutMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BaseHelpItem) {
            binding.iconImageView.setImageResource(item.icon)
            binding.menuTextView.setText(item.text)

            // Set again on every bind so that a recycled view runs the onClick of its current
            // item.
            itemView.setOnClickListener { item.onClick.invoke() }
            itemView.setContentDescription(TextRef.stringRes(item.text))
            itemView.setAccessibilityRole(R.string.accessibility_role_listitem)
        }
    }
}
