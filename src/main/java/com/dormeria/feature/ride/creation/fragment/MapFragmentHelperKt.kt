@file:JvmName("MapFragmentHelperKt")

package com.dormeria.feature.ride.creation.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.domain.MapViewport
import com.dormeria.feature.ride.creation.fragment.pointofinterest.bitmapDescriptorFromDrawable
import com.dormeria.feature.ride.creation.utils.toLatLng
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager
import com.google.maps.android.data.geojson.GeoJsonLayer
import kotlin.math.hypot

/**
 * How far the center pin rises while the map is dragged.
 */
internal const val PIN_LIFT_OFFSET_PX = 24

private const val ROUTE_WIDTH_DP = 4
private const val SERVICE_AREA_FILL_ALPHA = 0x33
private const val SERVICE_AREA_STROKE_WIDTH = 4f

/**
 * A map object that exists only after the map is ready; updates before that are dropped.
 */
internal class LazyItem<T : Any> {
    private var item: T? = null

    fun init(item: T) {
        this.item = item
    }

    fun update(block: T.() -> Unit) {
        item?.block()
    }
}

/**
 * Moves the marker to the point, or hides it when there is none.
 */
internal fun setPosition(marker: LazyItem<Marker>, point: Point?) = marker.update {
    point?.let { position = it.toLatLng() }
    isVisible = point != null
}

internal fun MarkerManager.Collection.addUserLocationMarker(): Marker = addMarker(
    MarkerOptions()
        .position(LatLng(0.0, 0.0))
        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        .visible(false),
)

/**
 * A pin standing on its point, hidden until it gets a position.
 */
internal fun MarkerManager.Collection.addLocationPinMarker(context: Context, @DrawableRes icon: Int): Marker = addMarker(
    MarkerOptions()
        .position(LatLng(0.0, 0.0))
        .icon(context.bitmapDescriptorFromDrawable(icon) ?: BitmapDescriptorFactory.defaultMarker())
        .anchor(0.5f, 1f)
        .visible(false),
)

internal fun PolylineManager.Collection.addRoutePolyline(context: Context): Polyline = addPolyline(
    PolylineOptions()
        .color(ContextCompat.getColor(context, R.color.primary))
        .width(ROUTE_WIDTH_DP * context.resources.displayMetrics.density)
        .visible(false),
)

/**
 * Draws the line from start over the inner points to end within movingDuration, keeps it for
 * stoppedDuration and starts again. A share of stoppedDurationPercentage of the line stays drawn
 * at the start of every round.
 */
internal fun Polyline.animateLine(
    start: Point,
    innerPoints: List<Point>,
    end: Point,
    movingDuration: Long,
    stoppedDuration: Long,
    stoppedDurationPercentage: Double,
): Animator {
    val path = (listOf(start) + innerPoints + end).map { it.toLatLng() }
    val lengths = path.zipWithNext { a, b -> hypot(b.latitude - a.latitude, b.longitude - a.longitude) }
    val total = lengths.sum()
    return ValueAnimator.ofFloat(0f, 1f).apply {
        duration = movingDuration + stoppedDuration
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { animator ->
            val elapsed = animator.animatedFraction.toDouble() * duration
            val progress = (elapsed / movingDuration).coerceAtMost(1.0)
            val drawn = total * (stoppedDurationPercentage + (1 - stoppedDurationPercentage) * progress)
            points = path.prefix(lengths, drawn)
        }
        start()
    }
}

/**
 * The points of the path up to the given length, ending with a point on the last segment.
 */
private fun List<LatLng>.prefix(lengths: List<Double>, length: Double): List<LatLng> {
    val result = mutableListOf(first())
    var remaining = length
    lengths.forEachIndexed { index, segment ->
        val from = this[index]
        val to = this[index + 1]
        if (remaining >= segment) {
            result += to
            remaining -= segment
        } else {
            if (segment > 0) {
                val share = remaining / segment
                result += LatLng(from.latitude + (to.latitude - from.latitude) * share, from.longitude + (to.longitude - from.longitude) * share)
            }
            return result
        }
    }
    return result
}

internal fun applyServiceAreaStyling(layer: GeoJsonLayer, context: Context) {
    val color = ContextCompat.getColor(context, R.color.primary)
    layer.defaultPolygonStyle.apply {
        fillColor = ColorUtils.setAlphaComponent(color, SERVICE_AREA_FILL_ALPHA)
        strokeColor = color
        strokeWidth = SERVICE_AREA_STROKE_WIDTH
    }
}

/**
 * Lifts the view by the given distance, or sets it down again at 0.
 */
internal fun View.animateY(distance: Float) {
    animate().translationY(-distance).start()
}

/**
 * The camera moves only when the viewport differs from where it stands.
 */
internal fun CameraPosition.shouldAnimateCamera(mapViewport: MapViewport): Boolean = when (mapViewport) {
    is MapViewport.CenterOnPoint -> target != LatLng(mapViewport.latitude, mapViewport.longitude) || zoom != mapViewport.zoom
    is MapViewport.FitBoundingBox -> true
}
