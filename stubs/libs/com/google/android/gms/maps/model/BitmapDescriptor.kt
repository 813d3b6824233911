// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model): a marker image and its factory.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/** An image given as a bitmap, or the default pin in the colour [hue] when [bitmap] is null. */
class BitmapDescriptor internal constructor(internal val bitmap: Bitmap?, internal val hue: Float)

object BitmapDescriptorFactory {
    const val HUE_RED = 0f
    const val HUE_AZURE = 210f

    @JvmStatic
    fun defaultMarker() = defaultMarker(HUE_RED)

    @JvmStatic
    fun defaultMarker(hue: Float) = BitmapDescriptor(null, hue)

    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image, HUE_RED)
}
