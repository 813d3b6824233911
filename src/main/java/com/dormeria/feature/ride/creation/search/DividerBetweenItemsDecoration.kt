/*
 * Draws a horizontal line under each attached row except the last, reusing the drawable that the
 * platform's vertical DividerItemDecoration reads from the context's theme.
 */
package com.dormeria.feature.ride.creation.search

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A line between neighbouring rows, none after the last one.
 */
internal class DividerBetweenItemsDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).drawable

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // Stops one short of childCount: three attached rows get two lines, while one row or none
        // gets no line.
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val top = child.bottom
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
