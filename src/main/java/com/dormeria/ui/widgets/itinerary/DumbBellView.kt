package com.dormeria.ui.widgets.itinerary

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dormeria.R

/**
 * The itinerary's connector between pick-up and drop-off: a circle at each end joined by a bar,
 * filled with a diagonal gradient from the primary to the secondary colour.
 */
class DumbBellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    private val startColor by lazy { ContextCompat.getColor(context, R.color.colorPrimary) }
    private val endColor by lazy { ContextCompat.getColor(context, R.color.colorSecondary) }

    private var gradientPaint = Paint()

    /**
     * The gradient runs from corner to corner, so it depends on the size.
     */
    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        gradientPaint = Paint().apply {
            shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the width is the circles' radius and the top circle's centre.
        val radius = width / 2f
        val path = Path().apply {
            val bottomCentre = height - radius
            addCircle(radius, radius, radius, Path.Direction.CW)
            addCircle(radius, bottomCentre, radius, Path.Direction.CW)
            addRect(radius - width / 8f, radius, radius + width / 8f, bottomCentre, Path.Direction.CW)
        }
        canvas.clipPath(path)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), gradientPaint)
    }
}
