/*
 * Shows a fixed list of navigation entries as RecyclerView rows and passes row clicks to the
 * supplied callback. Callers change an entry through updateItem, which edits the shared item
 * object in place and asks the RecyclerView to rebind that position. Visibility then goes through
 * getItemViewType, so a hidden entry is inflated as a separate zero-height view rather than
 * removed from the list.
 */
package com.dormeria.ui.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.databinding.ItemNavigationViewBinding
import com.dormeria.utils.setAccessibilityRole

internal class NavigationViewAdapter(
    private val items: List<NavigationViewItem>,
    val onNavigationItemClickListener: (NavigationViewItem) -> Unit,
) : RecyclerView.Adapter<NavigationItemViewHolder>()
{
    companion object
    {
        private const val VIEW_TYPE_VISIBLE = 0
        // Its value only has to differ from VIEW_TYPE_VISIBLE; onCreateViewHolder checks it to
        // collapse the row.
        private const val VIEW_TYPE_GONE = -1
    }

    fun updateItem(itemId: NavigationViewItemId, visible: Boolean, notificationDot: Boolean)
    {
        // An unknown id gives -1 and the call does nothing; if ids repeat, only the first match
        // changes.
        val itemPosition = items.indexOfFirst { it.id == itemId }
        if (itemPosition != -1)
        {
            items[itemPosition].visible = visible
            items[itemPosition].notificationDot = notificationDot
            notifyItemChanged(itemPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationItemViewHolder =
        ItemNavigationViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            if (viewType == VIEW_TYPE_GONE)
            {
                // A height of 0 keeps the row in the adapter while it takes no space, so item
                // count and positions stay the same.
                root.layoutParams = root.layoutParams.apply {
                    height = 0
                }
            }
        }.let(::NavigationItemViewHolder)

    override fun onBindViewHolder(holder: NavigationItemViewHolder, position: Int)
    {
        val item = items[position]

        holder.binding.apply {
            root.setOnClickListener {
                onNavigationItemClickListener.invoke(item)
            }
            root.setAccessibilityRole(R.string.accessibility_role_listitem)
            icon.setImageResource(item.drawableRes)
            text.setText(item.textRes)

            notificationDot.isVisible = item.notificationDot
        }
    }

    override fun getItemCount(): Int = items.size

    // Hidden items get their own view type so their views can be collapsed to zero height.
    override fun getItemViewType(position: Int): Int =
        if (items[position].visible) VIEW_TYPE_VISIBLE
        else VIEW_TYPE_GONE
}
