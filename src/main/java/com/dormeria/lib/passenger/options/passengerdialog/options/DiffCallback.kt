package com.dormeria.lib.passenger.options.passengerdialog.options

import androidx.recyclerview.widget.DiffUtil
import com.dormeria.lib.passenger.options.passengerdialog.Item

/**
 * An option keeps its row while its type stays; a changed check only rebinds the row.
 */
internal class DiffCallback(
    private val oldItems: List<Item.Option>,
    private val newItems: List<Item.Option>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].type == newItems[newItemPosition].type

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
