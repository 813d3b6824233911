/*
 * Picks the service area shown for each ride creation state and declares a GeoJSON stream of that
 * area.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.api.models.ApiArea
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import io.reactivex.Observable
import org.json.JSONObject
import se.gustavkarlsson.koptional.Optional

/**
 * Time and PrebookingTime steps show the product's area, while Origin and Destination show the
 * step's own area; Starting, Offers, Options and Booking show none.
 */
internal val State.areaToShow: ApiArea?
    get() = when (this) {
        is State.Starting -> null
        is State.Ready -> when (step) {
            is Step.Time -> product.area
            is Step.PrebookingTime -> product.area
            is Step.Origin -> step.area
            is Step.Destination -> step.area
            is Step.Offers -> null
            is Step.Options -> null
            is Step.Booking -> null
        }
    }

internal interface ServiceAreaDelegate {
    /**
     * The area as GeoJSON, absent while no area is shown.
     */
    val serviceArea: Observable<Optional<JSONObject>>
}
