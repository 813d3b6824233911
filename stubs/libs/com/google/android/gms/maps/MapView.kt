// Stand-in for the Google Maps SDK (com.google.android.gms.maps): a view that hosts a plain drawn map surface.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng

/**
 * Creates its [GoogleMap] in [onCreate] and hands it to every [getMapAsync] callback on the main
 * thread. The surface draws the map's polygons, lines and markers (no tiles).
 */
open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val handler = Handler(Looper.getMainLooper())
    private val waiting = mutableListOf<OnMapReadyCallback>()
    private var map: GoogleMap? = null
    private val surface = Surface(context).apply { visibility = INVISIBLE }
    private var resumed = false

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * savedInstanceState is ignored here, unlike the SDK's MapView, which restores the map's state
     * from it.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        val map = map ?: GoogleMap(this).also { map = it }
        waiting.forEach { callback -> handler.post { callback.onMapReady(map) } }
        waiting.clear()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val map = map ?: return run { waiting += callback }
        handler.post { callback.onMapReady(map) }
    }

    /** The map is drawn from here until [onStop]. */
    fun onStart() {
        surface.visibility = VISIBLE
    }

    /** The map takes touches from here until [onPause]. */
    fun onResume() {
        resumed = true
    }

    fun onPause() {
        resumed = false
    }

    fun onStop() {
        surface.visibility = INVISIBLE
    }

    /** Drops the map: camera moves still pending are cancelled. */
    fun onDestroy() {
        map?.stopAnimation()
        map = null
        waiting.clear()
        surface.invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = map?.takeIf { resumed }?.onTouch(event) ?: super.onTouchEvent(event)

    internal fun redraw() = surface.invalidate()

    private inner class Surface(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            val map = map ?: return
            canvas.drawColor(map.landColor)
            // The projection reads only target and zoom, so bearing and tilt never turn or tilt
            // the drawn map as they do in the SDK.
            val projection = map.projection
            fun path(rings: List<List<LatLng>>) = Path().apply {
                fillType = Path.FillType.EVEN_ODD
                rings.filter { it.isNotEmpty() }.forEach { ring ->
                    ring.map { projection.screenXY(it) }.forEachIndexed { index, (x, y) ->
                        if (index == 0) moveTo(x.toFloat(), y.toFloat()) else lineTo(x.toFloat(), y.toFloat())
                    }
                }
            }
            // Polygons have no visibility flag here, so every one is drawn, while the SDK's
            // polygons can be hidden.
            map.polygons.forEach { polygon ->
                val path = path(listOf(polygon.points) + polygon.holes).apply { close() }
                canvas.drawPath(path, paint.apply { style = Paint.Style.FILL; color = polygon.fillColor })
                canvas.drawPath(path, paint.apply { style = Paint.Style.STROKE; color = polygon.strokeColor; strokeWidth = polygon.strokeWidth })
            }
            map.polylines.filter { it.isVisible }.forEach { line ->
                canvas.drawPath(path(listOf(line.points)), paint.apply { style = Paint.Style.STROKE; color = line.color; strokeWidth = line.width })
            }
            map.markers.filter { it.isVisible }.forEach { marker ->
                val (x, y) = projection.screenXY(marker.position)
                val icon = marker.icon ?: BitmapDescriptorFactory.defaultMarker()
                val bitmap = icon.bitmap
                val (anchorU, anchorV) = marker.anchor
                canvas.save()
                canvas.rotate(marker.rotation, x.toFloat(), y.toFloat())
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, (x - anchorU * bitmap.width).toFloat(), (y - anchorV * bitmap.height).toFloat(), null)
                } else {
                    // A default marker is drawn as a filled circle of radius 8 dp in its hue, not
                    // as the SDK's pin image.
                    val radius = PIN_RADIUS_DP * resources.displayMetrics.density
                    paint.apply { style = Paint.Style.FILL; color = Color.HSVToColor(floatArrayOf(icon.hue, 1f, 1f)) }
                    canvas.drawCircle(x.toFloat() + (1 - 2 * anchorU) * radius, y.toFloat() + (1 - 2 * anchorV) * radius, radius, paint)
                }
                canvas.restore()
            }
        }
    }

    private companion object {
        const val PIN_RADIUS_DP = 8
    }
}
