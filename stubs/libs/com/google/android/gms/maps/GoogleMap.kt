// Stand-in for the Google Maps SDK (com.google.android.gms.maps): the map's camera, shapes, info window and listeners.
package com.google.android.gms.maps

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlin.math.hypot
import org.json.JSONArray
import org.json.JSONException

/**
 * Camera moves change [cameraPosition] and are then reported to the camera listeners on the main
 * thread (started, move, idle); a drag on the map view moves the camera as a gesture and a tap
 * selects the marker under it or reports a map click.
 */
class GoogleMap internal constructor(private val view: MapView) {
    private val handler = Handler(Looper.getMainLooper())
    private val padding = IntArray(4)
    internal val markers = mutableListOf<Marker>()
    internal val polylines = mutableListOf<Polyline>()
    internal val polygons = mutableListOf<Polygon>()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM, 0f, 0f)
        private set
    val uiSettings = UiSettings()
    internal val projection: Projection
        get() = Projection(cameraPosition, padding, view.width, view.height, density)

    private var markerClickListener: OnMarkerClickListener? = null
    private var infoWindowClickListener: OnInfoWindowClickListener? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null
    private var cameraMoveListener: OnCameraMoveListener? = null
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var mapClickListener: OnMapClickListener? = null

    private var style: JSONArray? = null
    private var animation: Runnable? = null
    private var animationCallback: CancelableCallback? = null
    private var infoWindow: Pair<Marker, FrameLayout>? = null
    private var touchDown: Pair<Float, Float>? = null
    private var dragging = false

    /** The land colour: the first colour the style gives to the geometry of all features or of the landscape. */
    internal val landColor: Int
        get() {
            val rules = style ?: return LAND_COLOR
            return (0 until rules.length()).map { rules.getJSONObject(it) }
                .filter { it.optString("featureType", "all") in setOf("all", "landscape") && it.optString("elementType", "all") in setOf("all", "geometry") }
                .flatMap { rule -> rule.optJSONArray("stylers")?.let { (0 until it.length()).map { i -> it.getJSONObject(i) } }.orEmpty() }
                .firstNotNullOfOrNull { it.optString("color").takeIf(String::isNotEmpty) }
                ?.let(Color::parseColor) ?: LAND_COLOR
        }

    internal val density: Float get() = view.resources.displayMetrics.density

    /** The size of the padded part of the map (at least 1 px each way), or null while the view is not laid out. */
    internal fun viewportSize(): Pair<Int, Int>? = if (view.width == 0 || view.height == 0) null else Pair(
        (view.width - padding[0] - padding[2]).coerceAtLeast(1),
        (view.height - padding[1] - padding[3]).coerceAtLeast(1),
    )

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        intArrayOf(left, top, right, bottom).copyInto(padding)
        onChanged()
    }

    /** Takes the style if its JSON is a list of styling rules (null clears it); false when it is not. */
    fun setMapStyle(style: MapStyleOptions?): Boolean {
        // Only whether the JSON is an array is checked here. The real map also returns false for
        // unknown feature types, element types and styler keys. It also styles the whole map,
        // while here the style is read only for the land colour.
        this.style = style?.let {
            try {
                JSONArray(it.json)
            } catch (e: JSONException) {
                return false
            }
        }
        onChanged()
        return true
    }

    fun moveCamera(update: CameraUpdate) {
        stopAnimation()
        cameraPosition = update.positionOn(this).clamped()
        onChanged()
        handler.post {
            cameraMoveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
            cameraMoveListener?.onCameraMove()
            cameraIdleListener?.onCameraIdle()
        }
    }

    /**
     * With no duration given, the animation here takes 0 ms, and the camera jumps once when the
     * posted step runs. The real map animates over a default duration.
     */
    fun animateCamera(update: CameraUpdate) = animateCamera(update, 0, null)

    /** The camera arrives after [durationMs]; a later move cancels this one ([CancelableCallback.onCancel]). */
    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        stopAnimation()
        val target = update.positionOn(this).clamped()
        val started = Runnable {
            cameraMoveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        }
        val finish = Runnable {
            animation = null
            animationCallback = null
            cameraPosition = target
            onChanged()
            cameraMoveListener?.onCameraMove()
            cameraIdleListener?.onCameraIdle()
            callback?.onFinish()
        }
        animation = finish
        animationCallback = callback
        handler.post(started)
        // Any duration is accepted here, 0 or negative included, where the real map throws
        // IllegalArgumentException for one not above zero. Until the end the camera stays at its
        // old position and then jumps, with one onCameraMove, where the real map moves it step by
        // step and reports each step.
        handler.postDelayed(finish, durationMs.toLong())
    }

    fun stopAnimation() {
        val pending = animation ?: return
        handler.removeCallbacks(pending)
        val callback = animationCallback
        animation = null
        animationCallback = null
        callback?.onCancel()
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(this, options).also {
        markers += it
        onChanged()
    }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(this, options).also {
        polylines += it
        onChanged()
    }

    fun addPolygon(options: PolygonOptions): Polygon = Polygon(this, options).also {
        polygons += it
        onChanged()
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        infoWindowClickListener = listener
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        cameraMoveStartedListener = listener
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        cameraMoveListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    internal fun removeMarker(marker: Marker) {
        if (isInfoWindowShown(marker)) hideInfoWindow()
        markers -= marker
        onChanged()
    }

    internal fun removeShape(shape: Any) {
        polylines.removeAll { it === shape }
        polygons.removeAll { it === shape }
        onChanged()
    }

    internal fun onMarkerChanged(marker: Marker) {
        if (isInfoWindowShown(marker) && !marker.isVisible) hideInfoWindow()
        onChanged()
    }

    /** Redraws the map and keeps the info window above its marker. */
    internal fun onChanged() {
        view.redraw()
        val (marker, window) = infoWindow ?: return
        val (x, y) = projection.screenXY(marker.position)
        window.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        window.x = (x - window.measuredWidth / 2).toFloat()
        window.y = (y - window.measuredHeight - MARKER_HEIGHT_DP * density).toFloat()
    }

    internal fun isInfoWindowShown(marker: Marker) = infoWindow?.first === marker

    /**
     * Shows the adapter's window (or its contents, or the title and snippet) above [marker]. As on
     * the real map, the window is clicked as a whole: its own views get no touches.
     */
    internal fun showInfoWindow(marker: Marker) {
        hideInfoWindow()
        val window = infoWindowAdapter?.let { it.getInfoWindow(marker) ?: it.getInfoContents(marker) }
            ?: marker.title?.let { title ->
                TextView(view.context).apply { text = listOfNotNull(title, marker.snippet).joinToString("\n") }
            }
            ?: return
        (window.parent as? ViewGroup)?.removeView(window)
        // The adapter's view stays live here, so later changes to it show at once. The real map
        // draws the window once as an image until showInfoWindow is called again.
        val frame = object : FrameLayout(view.context) {
            override fun onInterceptTouchEvent(event: MotionEvent) = true
        }
        frame.addView(window)
        frame.setOnClickListener { infoWindowClickListener?.onInfoWindowClick(marker) }
        view.addView(frame, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        infoWindow = marker to frame
        onChanged()
    }

    internal fun hideInfoWindow() {
        infoWindow?.let { (_, frame) ->
            view.removeView(frame)
            frame.removeAllViews()
        }
        infoWindow = null
    }

    /**
     * Only one-finger drags and taps are handled here. The real map also zooms, rotates and tilts
     * by gesture and lets a fling carry the camera on.
     */
    internal fun onTouch(event: MotionEvent): Boolean {
        val (downX, downY) = touchDown ?: Pair(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDown = Pair(event.x, event.y)
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(view.context).scaledTouchSlop
                if (!uiSettings.isScrollGesturesEnabled || (!dragging && hypot(event.x - downX, event.y - downY) < slop)) return true
                if (!dragging) {
                    dragging = true
                    stopAnimation()
                    cameraMoveStartedListener?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE)
                }
                // The point under the finger stays under it.
                val projection = projection
                val (centerX, centerY) = projection.screenXY(cameraPosition.target)
                val target = projection.latLngAt(centerX - (event.x - downX), centerY - (event.y - downY))
                cameraPosition = cameraPosition.copy(target = target)
                touchDown = Pair(event.x, event.y)
                onChanged()
                cameraMoveListener?.onCameraMove()
            }
            MotionEvent.ACTION_UP -> {
                touchDown = null
                if (dragging) cameraIdleListener?.onCameraIdle() else onTap(event.x, event.y)
            }
            MotionEvent.ACTION_CANCEL -> {
                touchDown = null
                if (dragging) cameraIdleListener?.onCameraIdle()
            }
        }
        return true
    }

    /** The topmost visible marker under the tap gets the click; if no listener takes it, the camera centres on it and its info window opens. */
    private fun onTap(x: Float, y: Float) {
        val projection = projection
        val radius = MARKER_HEIGHT_DP * density
        val marker = markers.lastOrNull { marker ->
            val (markerX, markerY) = projection.screenXY(marker.position)
            marker.isVisible && hypot(markerX - x, markerY - radius / 2 - y) <= radius
        }
        if (marker == null) {
            hideInfoWindow()
            mapClickListener?.onMapClick(projection.latLngAt(x.toDouble(), y.toDouble()))
        } else if (markerClickListener?.onMarkerClick(marker) != true) {
            animateCamera(CameraUpdateFactory.newLatLng(marker.position))
            marker.showInfoWindow()
        }
    }

    private fun CameraPosition.clamped() = copy(zoom = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM))

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?

        fun getInfoContents(marker: Marker): View?
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    interface CancelableCallback {
        fun onFinish()

        fun onCancel()
    }

    private companion object {
        /**
         * Zoom is held between these fixed limits. The real map's limits depend on the map type
         * and the place shown.
         */
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
        val LAND_COLOR = Color.rgb(0xEE, 0xEC, 0xE6)

        /** Height of a marker pin above its position. */
        const val MARKER_HEIGHT_DP = 36
    }
}
