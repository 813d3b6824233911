package com.dormeria.ui.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.dormeria.R
import com.dormeria.utils.extensions.dpInPxi

private const val BOUNDS_PADDING_DP = 48

/**
 * Creates the map view now, drives it with the lifecycle from here on and hands over the map once
 * it is ready.
 */
fun MapView.setup(savedInstanceState: Bundle?, lifecycle: Lifecycle, onMapReady: (GoogleMap) -> Unit) {
    onCreate(savedInstanceState)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = this@setup.onStart()
        override fun onResume(owner: LifecycleOwner) = this@setup.onResume()
        override fun onPause(owner: LifecycleOwner) = this@setup.onPause()
        override fun onStop(owner: LifecycleOwner) = this@setup.onStop()
        override fun onDestroy(owner: LifecycleOwner) = this@setup.onDestroy()
    })
    getMapAsync(onMapReady)
}

/**
 * The app's map look: no map toolbar, compass or my-location button (screens draw their own),
 * the built-in zoom buttons only where asked for, and the dark style in night mode.
 */
fun GoogleMap.configure(context: Context, zoomControlsEnabled: Boolean = false) {
    uiSettings.isMapToolbarEnabled = false
    uiSettings.isCompassEnabled = false
    uiSettings.isMyLocationButtonEnabled = false
    uiSettings.isZoomControlsEnabled = zoomControlsEnabled
    val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
        setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_night))
    }
}

/**
 * Moves the camera so that the whole area is in view.
 */
fun GoogleMap.animateTo(bounds: LatLngBounds) {
    animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, BOUNDS_PADDING_DP.dpInPxi))
}
