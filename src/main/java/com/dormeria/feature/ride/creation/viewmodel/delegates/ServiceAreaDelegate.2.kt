package com.dormeria.feature.ride.creation.viewmodel.delegates

import io.reactivex.Observable
import org.json.JSONObject
import se.gustavkarlsson.koptional.Optional

internal interface ServiceAreaDelegate {
    /**
     * The area as GeoJSON, absent while no area is shown.
     */
    val serviceArea: Observable<Optional<JSONObject>>
}
