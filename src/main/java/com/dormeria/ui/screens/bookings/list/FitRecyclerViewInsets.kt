package com.dormeria.ui.screens.bookings.list

import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.Fitting

/**
 * The list scrolls behind the navigation bar and pads its end above it.
 */
internal object FitRecyclerViewInsets : (Fitting) -> Any? {
    override fun invoke(fitting: Fitting): Any = Edge.Bottom
}
