package com.dormeria.feature.ride.creation.widgets.itinerary

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dormeria.feature.ride.creation.R

class DumbBellView : View {

    private val startColor by lazy { ContextCompat.getColor(context, R.color.colorPrimary) }
    private val endColor by lazy { ContextCompat.getColor(context, R.color.colorSecondary) }

    private var gradientPaint: Paint = Paint()

    /**
     * Constructor.
     *
     * @param context  The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a
     * reference to a style resource that supplies default values for
     * the view. Can be 0 to not look for defaults.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    /**
     * Constructor.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * Constructor.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * The paint is rebuilt here because the gradient runs diagonally from the top-left to the
     * bottom-right corner, so it depends on the current size.
     */
    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        gradientPaint = Paint().apply {
            shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the width is both the circle radius and the y of the top circle's centre. Example:
        // width 20, height 100 gives circles at y 10 and 90, joined by a bar from x 7.5 to 12.5.
        val leftCircleEnd = width / 2f
        val path = Path().apply {
            val rightCircleStart = height - leftCircleEnd
            addCircle(width / 2f, leftCircleEnd, leftCircleEnd, Path.Direction.CW)
            addCircle(width / 2f, rightCircleStart, leftCircleEnd, Path.Direction.CW)
            addRect(
                width / 2f - width / 8f,
                leftCircleEnd,
                width / 2f + width / 8f,
                rightCircleStart,
                Path.Direction.CW
            )
        }
        // The gradient is drawn through the clip, so only the dumbbell shape is filled.
        canvas?.clipPath(path)
        canvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), gradientPaint)
    }

    private fun initView() {

    }
}
