package com.dormeria.feature.ride.creation.actions

import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.domain.Location
import io.reactivex.Maybe

/**
 * Finds the address of a point; completes empty when there is none.
 */
interface ReverseGeocodeAction {
    operator fun invoke(point: Point): Maybe<Location.Address>
}
