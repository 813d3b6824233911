/*
 * Turns point-of-interest visuals into map BitmapDescriptors: toDrawableResource maps each type to
 * a drawable, bitmapDescriptorFromDrawable rasterises such a drawable at its intrinsic size, and
 * bitmapDescriptorFromView renders a detached view, such as the cluster badge layout, at its
 * measured size. Both rasterisers draw into a fresh ARGB_8888 bitmap on each call.
 */
package com.dormeria.feature.ride.creation.fragment.pointofinterest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.domain.PointOfInterest

@DrawableRes
internal fun PointOfInterestClusterItem.toDrawableResource(): Int {
    // The when has no else branch, so a new Type value must be given a drawable here before this
    // compiles.
    return when (type) {
        PointOfInterest.Type.TRAIN -> R.drawable.ic_poi_train
        PointOfInterest.Type.TRAM -> R.drawable.ic_poi_tram
        PointOfInterest.Type.BUS -> R.drawable.ic_poi_bus
        PointOfInterest.Type.DRUGSTORE -> R.drawable.ic_poi_drugstore
        PointOfInterest.Type.GROCERYSTORE -> R.drawable.ic_poi_grocerystore
        PointOfInterest.Type.COFFEE -> R.drawable.ic_poi_coffee
        PointOfInterest.Type.WINEBAR -> R.drawable.ic_poi_winebar
        PointOfInterest.Type.HOTEL -> R.drawable.ic_poi_hotel
        PointOfInterest.Type.STATION -> R.drawable.ic_poi_station_international
        PointOfInterest.Type.RESTAURANT -> R.drawable.ic_poi_restaurant
        PointOfInterest.Type.HOSPITAL -> R.drawable.ic_poi_hospital
        PointOfInterest.Type.OTHER -> R.drawable.ic_poi_other
    }
}

internal fun Context.bitmapDescriptorFromDrawable(@DrawableRes drawableResId: Int): BitmapDescriptor? {
    // Returns null when the resource cannot be resolved; the cluster renderer then uses the
    // default marker.
    val drawable = ContextCompat.getDrawable(this, drawableResId) ?: return null
    // Without bounds the drawable would draw into an empty rectangle and the bitmap would stay
    // blank.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

internal fun View.bitmapDescriptorFromView(): BitmapDescriptor {
    // Create a new measure specification for the view.
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    // UNSPECIFIED imposes no parent limit, so the view takes the size its own content asks for.
    measure(spec, spec)

    // Create a new bitmap and a canvas to paint with
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    // Layout the view and draw it to the canvas
    layout(0, 0, measuredWidth, measuredHeight)
    draw(canvas)

    // Create an image descriptor with the bitmap
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
