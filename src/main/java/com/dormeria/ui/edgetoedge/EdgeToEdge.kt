package com.dormeria.ui.edgetoedge

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.core.view.updateLayoutParams

/**
 * Lets the window draw behind the system bars and keeps the fitted views clear of them. Views
 * are registered with fit and the insets are applied from build on, each time they change.
 */
class EdgeToEdge(private val window: Window) {

    private val fittings = mutableListOf<Pair<View, Fitting>>()

    /**
     * The block configures the fitting or returns the edges to pad; a block that sets nothing
     * pads all edges.
     */
    fun fit(view: View, block: Fitting.() -> Any?) {
        val fitting = Fitting()
        val result = fitting.block()
        if (result is Edge) fitting.padding += result
        if (fitting.padding.isEmpty && fitting.margin.isEmpty && fitting.height.isEmpty) {
            fitting.padding = Edge.All
        }
        fittings += view to fitting
    }

    @JvmName("fitView")
    fun View.fit(block: Fitting.() -> Any?) = fit(this, block)

    fun build() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        fittings.forEach { (view, fitting) -> apply(view, fitting) }
    }

    private fun apply(view: View, fitting: Fitting) {
        // The view's own values are kept, so repeated insets are added to them and not piled up.
        val padding = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        val margins = (view.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { intArrayOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
        val height = view.layoutParams?.height

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            with(fitting.padding) {
                v.setPadding(
                    padding[0] + if (left) insets.left else 0,
                    padding[1] + if (top) insets.top else 0,
                    padding[2] + if (right) insets.right else 0,
                    padding[3] + if (bottom) insets.bottom else 0,
                )
            }
            if (margins != null && !fitting.margin.isEmpty) {
                v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    with(fitting.margin) {
                        setMargins(
                            margins[0] + if (left) insets.left else 0,
                            margins[1] + if (top) insets.top else 0,
                            margins[2] + if (right) insets.right else 0,
                            margins[3] + if (bottom) insets.bottom else 0,
                        )
                    }
                }
            }
            if (height != null && height >= 0 && !fitting.height.isEmpty) {
                v.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.height = height +
                        (if (fitting.height.top) insets.top else 0) +
                        (if (fitting.height.bottom) insets.bottom else 0)
                }
            }
            windowInsets
        }
        view.doOnAttach { ViewCompat.requestApplyInsets(it) }
    }
}

/**
 * Draws the activity behind transparent system bars.
 */
fun ComponentActivity.enableEdgeToEdgeContent() = enableEdgeToEdge()
