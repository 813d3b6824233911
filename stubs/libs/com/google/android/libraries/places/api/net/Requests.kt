// Stand-in for Google Places (com.google.android.libraries.places.api.net): the requests and responses of a PlacesClient.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.LocationBias
import com.google.android.libraries.places.api.model.Place

class FindAutocompletePredictionsRequest private constructor(internal val query: String, internal val locationBias: LocationBias?) {
    /**
     * Only the query and location bias can be set, while the SDK's builder also takes a session
     * token and country and type filters.
     */
    class Builder {
        private var query = ""
        private var locationBias: LocationBias? = null

        fun setQuery(query: String?) = apply { this.query = query.orEmpty() }

        fun setLocationBias(locationBias: LocationBias?) = apply { this.locationBias = locationBias }

        fun build() = FindAutocompletePredictionsRequest(query, locationBias)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse internal constructor(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(internal val placeId: String, internal val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse internal constructor(val place: Place)
