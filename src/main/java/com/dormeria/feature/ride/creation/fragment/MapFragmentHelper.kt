/*
 * Drives the ride-creation Google Map: it draws the user, origin, destination, pick-up and
 * drop-off markers, a route line, a service-area layer and clustered points of interest from view
 * model streams, and reports camera movement back to the view model. initView creates the markers
 * and the route polyline and stores them in LazyItem wrappers, which the bindings in bindViewModel
 * later move, show or hide. One MarkerManager is shared by the service-area layer, the cluster
 * manager and the pin collection, and it is the map's marker click listener, so each click reaches
 * the collection that owns the marker. Analytics events arrive from the view model and are kept in
 * fields until a cluster, marker or info window is clicked.
 */
package com.dormeria.feature.ride.creation.fragment

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.domain.MapViewport
import com.dormeria.feature.ride.creation.fragment.pointofinterest.PointOfInterestClusterItem
import com.dormeria.feature.ride.creation.fragment.pointofinterest.PointOfInterestClusterRenderer
import com.dormeria.feature.ride.creation.fragment.pointofinterest.PointOfInterestInfoWindowAdapter
import com.dormeria.feature.ride.creation.utils.toLatLngBounds
import com.dormeria.feature.ride.creation.utils.toMapViewport
import com.dormeria.feature.ride.creation.utils.toPoint
import com.dormeria.feature.ride.creation.viewmodel.MapViewModel
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.lib.tracking.track
import com.dormeria.ui.utils.animateTo
import com.dormeria.ui.utils.configure
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.fadeUsingInvisibility
import com.dormeria.utils.extensions.visibleOrInvisible
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class MapFragmentHelper(
    private val fragment: RideCreationFragment,
    private val viewModel: MapViewModel,
    private val map: GoogleMap
) : FragmentHelper {
    /**
     * Pixel padding kept around a FitBoundingBox viewport when it is turned into a camera update.
     */
    private val cameraPaddingPx = fragment.resources.getDimensionPixelSize(R.dimen.mapBoundingBoxPadding)

    /**
     * Filled once in initView; the bindings then reposition these markers through setPosition.
     */
    private val userLocationMarker = LazyItem<Marker>()
    private val originMarker = LazyItem<Marker>()
    private val destinationMarker = LazyItem<Marker>()
    private val pickUpMarker = LazyItem<Marker>()
    private val dropOffMarker = LazyItem<Marker>()
    private val routeLine = LazyItem<Polyline>()

    /**
     * Keeps the running route animation so the next route emission can cancel it before drawing
     * again.
     */
    private var routeAnimator: Animator? = null

    /**
     * Shared by the service-area layer, the cluster manager and the pin collection; registered in
     * initView as the map's marker click listener so it can route clicks to the owning collection.
     */
    private val markerManager = MarkerManager(map)
    private var serviceAreaLayer = JsonMapLayer(map, markerManager)
    private val pointOfInterestClusterManager = ClusterManager<PointOfInterestClusterItem>(fragment.requireContext(), map, markerManager)
    /**
     * A selection made inside a point-of-interest info window is passed to the view model as a
     * marker selection.
     */
    private val pointOfInterestInfoWindowAdapter = PointOfInterestInfoWindowAdapter(fragment.requireContext()) {
        viewModel.markerSelected(it)
    }

    /**
     * Set by the pointOfInterestAnalyticsEvents binding; while null, the click handlers skip
     * tracking through the safe call.
     */
    private var pointOfInterestClusterAnalyticsEvent: AnalyticsEvent? = null
    private var pointOfInterestMarkerAnalyticsEvent: AnalyticsEvent? = null
    private var pointOfInterestInfoWindowAnalyticsEvent: AnalyticsEvent? = null

    override fun initView() {
        map.configure(fragment.requireContext())

        fragment.binding.mapZoomView.initialize(map)

        pointOfInterestClusterManager.setup()
        map.setOnMarkerClickListener(markerManager)

        val markerCollection: MarkerManager.Collection = markerManager.newCollection()
        val polylineCollection: PolylineManager.Collection = PolylineManager(map).newCollection()

        // The bottom map padding equals the bottom sheet's corner radius, which shrinks the area
        // the camera centers on and the map controls use.
        val bottomSheetPadding = fragment.resources.getDimensionPixelSize(R.dimen.bottomSheetBorderRadius)
        map.setPadding(0, 0, 0, bottomSheetPadding)
        // Jumps, without animation, to the view model's current viewport before any binding runs.
        map.moveCamera(viewModel.currentMapViewport.toCameraUpdate())
        userLocationMarker.init(markerCollection.addUserLocationMarker())
        originMarker.init(
            markerCollection.addLocationPinMarker(
                fragment.requireContext(),
                R.drawable.ic_marker_origin
            )
        )
        destinationMarker.init(
            markerCollection.addLocationPinMarker(
                fragment.requireContext(),
                R.drawable.ic_marker_destination
            )
        )
        pickUpMarker.init(
            markerCollection
                .addLocationPinMarker(
                    fragment.requireContext(),
                    R.drawable.ic_marker_pickup
                )
        )
        dropOffMarker.init(
            markerCollection
                .addLocationPinMarker(
                    fragment.requireContext(),
                    R.drawable.ic_marker_dropoff
                )
        )
        routeLine.init(polylineCollection.addRoutePolyline(fragment.requireContext()))

        fragment.binding.layoutInfoWindowError.bubbleTextView.setText(R.string.ride_address_outside_of_service_area_bubble_text)
        fragment.centerGoogleMapWatermark()

        // Asks the view model for a new viewport each time a bottom sheet transition finishes.
        fragment.binding.dynamicBottomSheet
            .addOnTransitionEndListener {
                viewModel.recalculateViewport()
            }
    }

    /**
     * Looks up the map's watermark view by its tag and logs an error, then returns, if it is
     * missing or not inside a RelativeLayout. Passing 0 to addRule removes the left, start, right
     * and end alignments, so only CENTER_HORIZONTAL remains. The layout params are then assigned
     * back to the view.
     */
    private fun Fragment.centerGoogleMapWatermark() {
        val watermark = requireView().findViewWithTag<View>("GoogleWatermark") ?: run {
            if (Logger.isLoggable(Severity.ERROR)) Logger.logError(
                this@centerGoogleMapWatermark,
                "Failed to center google logo. View not found",
                null
            )
            return
        }

        val layoutParams = watermark.layoutParams as? RelativeLayout.LayoutParams ?: run {
            if (Logger.isLoggable(Severity.ERROR)) Logger.logError(
                this@centerGoogleMapWatermark,
                "Failed to center google logo. Not in a RelativeLayout",
                null
            )
            return
        }

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)

        watermark.layoutParams = layoutParams
    }

    /**
     * Picks the CenterOnPoint or FitBoundingBox conversion by the viewport's subtype.
     */
    private fun MapViewport.toCameraUpdate(): CameraUpdate = when (this) {
        is MapViewport.CenterOnPoint -> toCameraUpdate()
        is MapViewport.FitBoundingBox -> toCameraUpdate()
    }

    private fun MapViewport.CenterOnPoint.toCameraUpdate(): CameraUpdate {
        val position = CameraPosition.Builder()
            .target(LatLng(latitude, longitude))
            .zoom(zoom)
            .build()
        return CameraUpdateFactory.newCameraPosition(position)
    }

    private fun MapViewport.FitBoundingBox.toCameraUpdate(): CameraUpdate =
        CameraUpdateFactory.newLatLngBounds(boundingBox.toLatLngBounds(), cameraPaddingPx)

    override fun bindViewModel() {
        // Animates over 500 ms, with no callback, and only when shouldAnimateCamera reports that
        // the new viewport differs enough from the current camera.
        fragment.bind(viewModel.mapViewport) { mapViewport: MapViewport ->
            if (map.cameraPosition.shouldAnimateCamera(mapViewport)) {
                val cameraUpdate = mapViewport.toCameraUpdate()
                map.animateCamera(cameraUpdate, 500, null)
            }
        }

        fragment.bind(viewModel.isMapDraggingEnabled) {
            map.uiSettings.isScrollGesturesEnabled = it
        }

        // The first destructured component is the new marker position.
        fragment.bind(viewModel.userLocation) { (newPosition) ->
            setPosition(userLocationMarker, newPosition)
        }

        fragment.bind(viewModel.originPinLocation) { (newPosition) ->
            setPosition(originMarker, newPosition)
        }

        fragment.bind(viewModel.destinationPinLocation) { (newPosition) ->
            setPosition(destinationMarker, newPosition)
        }

        fragment.bind(viewModel.pickupPinLocation) { (newPosition) ->
            setPosition(pickUpMarker, newPosition)
        }

        fragment.bind(viewModel.dropoffPinLocation) { (newPosition) ->
            setPosition(dropOffMarker, newPosition)
        }

        // Cancelling first keeps two route animations from drawing onto the same polyline at once.
        fragment.bind(viewModel.route) { (route) ->
            // Cancel inflight animation if there is one
            routeAnimator?.cancel()

            routeLine.update {
                if (route != null) {
                    // Stored so the next emission can cancel it. When the route is null no
                    // animation starts, and the line is only hidden.
                    routeAnimator = animateLine(
                        start = route.start,
                        innerPoints = route.stopsBetween,
                        end = route.end,
                        movingDuration = 800,
                        stoppedDuration = 1000,
                        stoppedDurationPercentage = 0.06
                    )
                }

                isVisible = route != null
            }
        }

        // A null area removes the layer; otherwise the layer is replaced with the new area and
        // styled for the service area.
        fragment.bind(viewModel.serviceArea) { (area) ->
            if (area == null) serviceAreaLayer.remove()
            else serviceAreaLayer.set(area) {
                applyServiceAreaStyling(this, fragment.requireContext())
            }
        }

        // Departure and Arrival each show the pin with their own drawable, and null hides it.
        // visibleOrInvisible keeps the pin's layout space either way. The shadow follows the same
        // rule.
        fragment.bind(viewModel.mapCenterPin) { (lounge) ->
            when (lounge) {
                Lounge.Departure -> {
                    fragment.binding.mapCenterPin.visibleOrInvisible(true)
                    fragment.binding.mapCenterPin.setImageResource(R.drawable.ic_marker_origin_noshadow)
                }

                Lounge.Arrival -> {
                    fragment.binding.mapCenterPin.visibleOrInvisible(true)
                    fragment.binding.mapCenterPin.setImageResource(R.drawable.ic_marker_destination_noshadow)
                }

                null -> fragment.binding.mapCenterPin.visibleOrInvisible(false)
            }

            fragment.binding.mapCenterPinShadow.visibleOrInvisible(lounge != null)
        }

        // Animates the pin up by PIN_LIFT_OFFSET_PX while lifted and back to 0 otherwise.
        fragment.bind(viewModel.mapCenterPinLift) { shouldLift ->
            val liftDistance = if (shouldLift) PIN_LIFT_OFFSET_PX.toFloat() else 0f
            fragment.binding.mapCenterPin.animateY(liftDistance)
        }

        // A true value is emitted only after 1000 ms with no newer value, and a false one is
        // emitted at once through just(0L). A bubble that is wanted for less than a second never
        // appears, while hiding is immediate.
        val serviceAreaErrorBubbleVisibilityDebounce = viewModel.serviceAreaErrorBubbleVisible.debounce {
            if (it) Observable.timer(1000, TimeUnit.MILLISECONDS) else Observable.just(0L)
        }
        fragment.bind(serviceAreaErrorBubbleVisibilityDebounce) { shouldBubbleBeVisible ->
            fragment.binding.serviceAreaErrorBubble.fadeUsingInvisibility(shouldBubbleBeVisible)
        }

        // Both branches clear the old items, and only a non-empty list is added back. cluster()
        // then re-renders the markers in either case.
        fragment.bind(viewModel.pointsOfInterest) { pointsOfInterest ->
            if (pointsOfInterest.isNotEmpty()) {
                pointOfInterestClusterManager.clearItems()
                pointOfInterestClusterManager.addItems(pointsOfInterest)
            } else {
                pointOfInterestClusterManager.clearItems()
            }
            pointOfInterestClusterManager.cluster()
        }

        // Google Maps draws an info window as a snapshot, so after the adapter data changes an
        // open window is hidden and shown again to be redrawn.
        fragment.bind(viewModel.pointOfInterestInfoWindowData) { (marker, data) ->
            pointOfInterestInfoWindowAdapter.updateInfoWindowData(data)
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
            }
            marker.showInfoWindow()
        }

        // Only stored here; the click listeners in setup track them later.
        fragment.bind(viewModel.pointOfInterestAnalyticsEvents) { (clusterEvent, markerEvent, infoWindowEvent) ->
            pointOfInterestClusterAnalyticsEvent = clusterEvent
            pointOfInterestMarkerAnalyticsEvent = markerEvent
            pointOfInterestInfoWindowAnalyticsEvent = infoWindowEvent
        }
    }

    /**
     * moving, dragging and lastIdleTarget are local state shared by the camera listeners below.
     */
    override fun bindView() {
        var moving = false
        var dragging = false
        var lastIdleTarget = map.cameraPosition.target

        // dragging is true only when a user gesture started the move; API or default-animation
        // moves set it to false.
        map.setOnCameraMoveStartedListener { dragging = (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) }

        map.setOnCameraMoveListener {
            // Reports at most once per movement and ignores moves whose target still equals the
            // last idle target.
            if (moving || map.cameraPosition.target == lastIdleTarget) return@setOnCameraMoveListener

            moving = true
            // A drag also deselects any point of interest, while a programmatic animation only
            // reports that the map is animating.
            if (dragging) {
                viewModel.onMapDragging()
                viewModel.pointOfInterestDeselected()
            } else {
                viewModel.onMapAnimating()
            }
        }

        // On every idle the cluster manager is notified and the view model gets the center and
        // zoom as a viewport. lastIdleTarget changes only if a reported move preceded this idle.
        map.setOnCameraIdleListener {
            pointOfInterestClusterManager.onCameraIdle()
            if (moving) {
                moving = false
                lastIdleTarget = map.cameraPosition.target
            }
            val position = map.cameraPosition
            viewModel.onMapIdle(position.target.toPoint().toMapViewport(position.zoom))
        }

        // Tapping empty map clears the point-of-interest selection.
        map.setOnMapClickListener { viewModel.pointOfInterestDeselected() }
    }

    private fun ClusterManager<PointOfInterestClusterItem>.setup() {
        // Tracks the click, clears the selection and animates the camera to the bounds holding
        // every item in the cluster. Returning true consumes the click, so the map's default
        // marker behaviour is skipped.
        setOnClusterClickListener { cluster: Cluster<PointOfInterestClusterItem> ->
            pointOfInterestClusterAnalyticsEvent?.track()
            viewModel.pointOfInterestDeselected()
            val center = LatLngBounds.builder()
            cluster.items.forEach {
                center.include(it.position)
            }
            map.animateTo((center.build()))
            true
        }

        // Clears any previous selection before selecting the tapped item. Returning false lets the
        // map do its default: it centers on the marker and opens its info window.
        setOnClusterItemClickListener {
            viewModel.pointOfInterestDeselected()
            pointOfInterestMarkerAnalyticsEvent?.track()
            viewModel.pointOfInterestSelected(it.pointOfInterestId)
            false
        }

        // The adapter is set on the cluster manager's marker collection, so only point-of-interest
        // markers use it.
        markerCollection.setInfoWindowAdapter(pointOfInterestInfoWindowAdapter)

        setOnClusterItemInfoWindowClickListener {
            pointOfInterestInfoWindowAnalyticsEvent?.track()
            viewModel.markerInfoWindowClicked(it.pointOfInterestId)
        }

        // Custom rendering for point-of-interest items and clusters, built with this cluster
        // manager.
        renderer = PointOfInterestClusterRenderer(fragment.requireContext(), map, this)
    }
}
