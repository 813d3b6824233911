/*
 * A set of screen edges kept as four bit flags, one for each side; + is a bitwise OR, so adding an
 * edge twice changes nothing.
 */
package com.dormeria.ui.edgetoedge

/**
 * A set of screen edges whose system bar insets a view makes room for; edges combine with +.
 */
class Edge private constructor(private val sides: Int) {

    /**
     * Example: Top (2) + Bottom (8) gives sides 10, so top and bottom read true.
     */
    operator fun plus(other: Edge) = Edge(sides or other.sides)

    internal val left: Boolean get() = sides and LEFT != 0
    internal val top: Boolean get() = sides and TOP != 0
    internal val right: Boolean get() = sides and RIGHT != 0
    internal val bottom: Boolean get() = sides and BOTTOM != 0
    internal val isEmpty: Boolean get() = sides == 0

    /**
     * Equality and hash follow the bits alone, so Top + Bottom equals TopBottom.
     */
    override fun equals(other: Any?) = other is Edge && other.sides == sides

    override fun hashCode() = sides

    companion object {
        private const val LEFT = 1
        private const val TOP = 2
        private const val RIGHT = 4
        private const val BOTTOM = 8

        internal val None = Edge(0)
        val Left = Edge(LEFT)
        val Top = Edge(TOP)
        val Right = Edge(RIGHT)
        val Bottom = Edge(BOTTOM)
        val TopBottom = Top + Bottom
        val All = Left + Top + Right + Bottom
    }
}
