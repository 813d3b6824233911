/*
 * Implements place search over the Google Places SDK, wrapping each client Task in an RxJava
 * Single. Predictions are requested with an optional location bias, filtered and converted, while
 * place details are fetched with a fallback request. A private extension performs the
 * Task-to-Single bridging used by both paths.
 */
package com.dormeria.lib.places

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.dormeria.lib.places.model.PlaceDetails
import com.dormeria.lib.places.model.Prediction
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.Single

/** [Places] over the Google Places SDK. */
internal class DefaultPlaces(private val client: PlacesClient) : Places {

    override fun findPredictions(query: String, bounds: LatLngBounds?): Single<List<Prediction>> {
        // A null bounds sets no location bias, so results are not weighted toward any area.
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .apply { bounds?.let { setLocationBias(RectangularBounds.newInstance(it)) } }
            .build()
        // A prediction with any of its place types in excludedPlaceTypes is dropped. Each
        // remaining one is converted with its own new bold StyleSpan.
        return client.findAutocompletePredictions(request).toSingle().map { response ->
            response.autocompletePredictions
                .filter { prediction -> prediction.placeTypes.none { it in excludedPlaceTypes } }
                .map { it.toPrediction(StyleSpan(Typeface.BOLD)) }
        }
    }

    /** Some places fail on their address components; those are fetched again without them. */
    override fun getPlace(placeId: String): Single<PlaceDetails> =
        fetchPlace(placeId, requestedPlaceFields).onErrorResumeNext { error ->
            if (error.isAddressComponentError()) {
                // The retry asks for the same fields minus ADDRESS_COMPONENTS, so the details come
                // back without them. A failure of the retry is passed on as is.
                fetchPlace(placeId, requestedPlaceFields - Place.Field.ADDRESS_COMPONENTS)
            } else {
                // Any other error reaches the subscriber unchanged.
                Single.error(error)
            }
        }

    /**
     * Maps the fetched place with toPlaceDetails, using only the fields requested.
     */
    private fun fetchPlace(placeId: String, fields: List<Place.Field>): Single<PlaceDetails> =
        client.fetchPlace(FetchPlaceRequest.newInstance(placeId, fields)).toSingle().map { it.place.toPlaceDetails() }

    /**
     * Wraps a Task in a Single by attaching success and failure listeners to the task when the
     * Single is subscribed.
     */
    private fun <T : Any> Task<T>.toSingle(): Single<T> = Single.create { emitter ->
        addOnSuccessListener { emitter.onSuccess(it) }
        // tryOnError drops the error if the subscriber has already disposed, instead of routing it
        // to RxJava's global error handler.
        addOnFailureListener { emitter.tryOnError(it) }
    }
}
