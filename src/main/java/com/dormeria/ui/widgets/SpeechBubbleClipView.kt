/*
 * Draws a rounded box with a downward triangle under its centre using a shadowed paint, then clips
 * the canvas to that same path. The shape is rebuilt from the current width, height and elevation
 * on every onDraw, and is inset by pad so the shadow has room.
 */
package com.dormeria.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.dormeria.libraries.R
import com.dormeria.utils.extensions.px

/** A [FrameLayout] clipped to the shape of a speech bubble.
 *
 */
class SpeechBubbleClipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle)
{
    companion object
    {
        /** How much space to leave between box edge and for triangle bottom. */
        private const val clipPaddingDp = 8f
    }

    private val pad: Float
    private val paint: Paint

    init
    {
        setClipToOutline(true)
        setWillNotDraw(false)

        val resources = context.resources
        pad = clipPaddingDp.px(resources)
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 1f.px(resources)
            // The shadow's downward offset is the elevation read here, at construction, so later
            // elevation changes do not move it.
            setShadowLayer(
                2f.px(resources),
                0f,
                elevation,
                ResourcesCompat.getColor(context.resources, R.color.onSurfaceWeak, null),
            )
        }

        // The shadow layer is drawn with software rendering.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas)
    {
        super.onDraw(canvas)

        val viewHeight = height.toFloat()
        val viewWidth = width.toFloat()

        val clipPath =
            Path().apply {
                // With height 56, pad 8 and elevation 0, the box spans y 8 to 48 and the corner
                // radius is (56 - 8) / 2 = 24.
                addRoundRect(
                    pad,
                    pad,
                    viewWidth - pad,
                    viewHeight - pad - elevation,
                    (viewHeight - pad) / 2f,
                    (viewHeight - pad) / 2f,
                    Path.Direction.CW,
                )
            }

        val triangle =
            Path().apply {
                // The tip sits elevation above the bottom edge, and the base, 2 * pad wide, lies
                // on the box's bottom edge so the two shapes join.
                moveTo(viewWidth / 2f, viewHeight - elevation)
                lineTo(viewWidth / 2f + pad, viewHeight - pad - elevation)
                lineTo(viewWidth / 2f - pad, viewHeight - pad - elevation)
                close()
            }

        clipPath.addPath(triangle)

        // The fill and its shadow are drawn before the clip is set, so clipPath does not cut them.
        canvas.drawPath(clipPath, paint)
        canvas.clipPath(clipPath)
    }
}
