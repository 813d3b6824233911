/*
 * A vertical pair of buttons inflated from view_map_zoom. They do nothing until initialize binds
 * them to a map, and then each tap animates that map's camera one zoom step in or out.
 */
package com.dormeria.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.dormeria.R

/**
 * Zoom in and zoom out buttons for a map.
 */
class MapZoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
        // The inflated buttons become children of this layout, which is where initialize looks
        // them up.
        LayoutInflater.from(context).inflate(R.layout.view_map_zoom, this)
    }

    /**
     * The buttons animate the camera of this map.
     */
    fun initialize(map: GoogleMap) {
        // requireViewById throws if the layout lacks the id. Calling initialize again rebinds the
        // buttons to the new map.
        ViewCompat.requireViewById<View>(this, R.id.zoomInButton)
            .setOnClickListener { map.animateCamera(CameraUpdateFactory.zoomIn()) }
        ViewCompat.requireViewById<View>(this, R.id.zoomOutButton)
            .setOnClickListener { map.animateCamera(CameraUpdateFactory.zoomOut()) }
    }
}
