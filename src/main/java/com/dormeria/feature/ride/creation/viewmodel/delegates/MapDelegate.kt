package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.MapViewport
import io.reactivex.Observable

internal interface MapDelegate {
    /**
     * The viewport the state holds right now, for placing the camera before any update arrives.
     */
    val currentMapViewport: MapViewport
    val mapViewport: Observable<MapViewport>
    val isMapDraggingEnabled: Observable<Boolean>

    fun onMapDragging()

    fun onMapAnimating()

    fun onMapIdle(mapViewport: MapViewport)

    fun recalculateViewport()
}
