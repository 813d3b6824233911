package com.dormeria.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

/**
 * A MapView that reports when the user touches it, before the map handles the touch.
 */
class MapViewTouchable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MapView(context, attrs, defStyle) {

    private var onTouch: (() -> Unit)? = null

    fun setOnTouch(onTouch: () -> Unit) {
        this.onTouch = onTouch
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) onTouch?.invoke()
        return super.dispatchTouchEvent(event)
    }
}
