package com.dormeria.lib.places

import com.dormeria.lib.places.model.PlaceDetails
import com.dormeria.lib.places.model.Prediction
import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.Single

/** Looks up places: suggestions while typing, then the details of the one chosen. */
interface Places {
    /** Suggestions for [query], preferring those inside [bounds]; regions and postal codes are left out. */
    fun findPredictions(query: String, bounds: LatLngBounds?): Single<List<Prediction>>

    fun getPlace(placeId: String): Single<PlaceDetails>
}
