package com.dormeria.ui.edgetoedge

/**
 * How one view makes room for the system bars: on which edges it grows its padding, its margin
 * or its height by the inset. A fitting block may also just return the edges to pad.
 */
class Fitting internal constructor() {
    internal var padding = Edge.None
    internal var margin = Edge.None
    internal var height = Edge.None

    /**
     * Assigning adds the given edges to the padded ones.
     */
    var paddingBottom: Edge
        get() = padding
        set(value) {
            padding += value
        }

    fun padding(left: Boolean = false, top: Boolean = false, right: Boolean = false, bottom: Boolean = false) {
        if (left) padding += Edge.Left
        if (top) padding += Edge.Top
        if (right) padding += Edge.Right
        if (bottom) padding += Edge.Bottom
    }

    fun paddingTop() = padding(top = true)

    fun paddingBottom() = padding(bottom = true)

    fun paddingVertical() = padding(top = true, bottom = true)

    fun paddingAll() = padding(left = true, top = true, right = true, bottom = true)

    fun fitPaddingTop() = paddingTop()

    fun fitPaddingBottom() = paddingBottom()

    fun marginBottom() {
        margin += Edge.Bottom
    }

    /**
     * For spacers: the view's height grows by the bottom inset.
     */
    fun heightBottom() {
        height += Edge.Bottom
    }
}
