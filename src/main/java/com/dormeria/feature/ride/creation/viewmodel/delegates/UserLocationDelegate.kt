/*
 * Streams the user's location as Optional<Point>, so a missing position arrives as an empty
 * Optional rather than null.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.map.models.Point
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

internal interface UserLocationDelegate {
    val userLocation: Observable<Optional<Point>>
}
