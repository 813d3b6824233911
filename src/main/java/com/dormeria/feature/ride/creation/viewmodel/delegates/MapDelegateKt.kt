/*
 * Rebuilds the map viewport kept in a ready ride-creation state's current step and returns a
 * copied state holding it. Booking, Offers and Options steps frame the origin point against the
 * destination point at the step's own zoom. Time and PrebookingTime fall back from the origin to
 * the product's bounding box and then to a fallback viewport. Origin and Destination steps, and a
 * Booking step without options data, come back unchanged.
 */
@file:JvmName("MapDelegateKt")

package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.MapViewport
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.toBoundingBox
import com.dormeria.feature.ride.creation.utils.mapViewportFrom
import com.dormeria.feature.ride.creation.utils.destinationPoint

/**
 * Binds step to a local so smart casts work in each branch; the when is an expression with no
 * else, so any new Step subtype must be handled here.
 */
internal fun State.Ready.recalculateViewport(): State.Ready =
    when (val step = step) {
        is Step.Booking -> {
            val optionsData = step.optionsData
            // Without options data there is no origin or zoom to frame, so the state is returned
            // as is.
            if (optionsData != null) {
                copy(
                    step = step.copy(
                        mapViewport = mapViewportFrom(
                            southwest = optionsData.origin.point,
                            northeast = this.step.destinationPoint,
                            currentZoom = optionsData.locationZoom,
                        ),
                    ),
                )
            } else {
                this
            }
        }
        is Step.Offers -> copy(
            step = step.copy(
                mapViewport = mapViewportFrom(
                    southwest = step.optionsData.origin.point,
                    northeast = this.step.destinationPoint,
                    currentZoom = step.optionsData.locationZoom,
                ),
            ),
        )
        is Step.Destination, is Step.Origin -> this
        is Step.Options -> copy(
            step = step.copy(
                mapViewport = mapViewportFrom(
                    southwest = step.origin.point,
                    northeast = this.step.destinationPoint,
                    currentZoom = step.locationZoom,
                ),
            ),
        )
        is Step.Time -> {
            // Computed up front but used only when the step has no origin; it stays null when the
            // product has no bounding box, which lets the chain fall through to the fallback
            // viewport.
            val fitBoundingBox = product.boundingBox?.let { MapViewport.FitBoundingBox(boundingBox = it.toBoundingBox()) }
            // Even when there is an origin, the zoom comes from the fallback viewport.
            copy(
                step = step.copy(
                    // Prefers the origin, then the product's bounding box, then the fallback viewport
                    mapViewport = step.origin?.let { origin ->
                        mapViewportFrom(
                            southwest = origin.value.point,
                            northeast = this.step.destinationPoint,
                            currentZoom = step.fallbackLocationViewport.zoom,
                        )
                    } ?: fitBoundingBox ?: step.fallbackLocationViewport,
                ),
            )
        }
        is Step.PrebookingTime -> {
            // Resolved the same way as the Time step: the origin framed at the fallback zoom, else
            // the product's bounding box, else the fallback viewport itself.
            val fitBoundingBox = product.boundingBox?.let { MapViewport.FitBoundingBox(boundingBox = it.toBoundingBox()) }
            copy(
                step = step.copy(
                    // Prefers the origin, then the product's bounding box, then the fallback viewport
                    mapViewport = step.origin?.let { origin ->
                        mapViewportFrom(
                            southwest = origin.value.point,
                            northeast = this.step.destinationPoint,
                            currentZoom = step.fallbackLocationViewport.zoom,
                        )
                    } ?: fitBoundingBox ?: step.fallbackLocationViewport,
                ),
            )
        }
    }
