/*
 * Toggles between the list and a separate empty view. It watches the adapter's insertions,
 * removals and full changes, and each time shows the empty view when the item count is zero and
 * itself otherwise.
 */
package com.dormeria.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.utils.extensions.visible

/**
 * A RecyclerView that shows its empty view instead of itself while the adapter has no items.
 */
class EmptyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    private var emptyView: View? = null

    /**
     * Item changes and moves are not watched, since they leave the count as it was.
     */
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The observer moves from the old adapter to the new one, so the old adapter no longer
        // toggles the views.
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        updateEmptyView()
    }

    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
        updateEmptyView()
    }

    private fun updateEmptyView() {
        // Nothing is toggled until an empty view is set.
        val view = emptyView ?: return
        val empty = (adapter?.itemCount ?: 0) == 0
        view.visible(empty)
        visible(!empty)
    }
}
