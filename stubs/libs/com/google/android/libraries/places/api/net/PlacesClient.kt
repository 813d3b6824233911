// Stand-in for Google Places (com.google.android.libraries.places.api.net): place search and details, answered by the places service of the stub server.
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import org.json.JSONObject

interface PlacesClient {
    /**
     * Only these two calls exist here; the SDK's client also has others, such as fetchPhoto and
     * findCurrentPlace.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}

/**
 * Asks the places service at [serviceUrl] (`places/autocomplete?input=&bounds=`, `places/details/<id>`)
 * on a background thread; the task completes with its answer.
 */
internal class ServerPlacesClient(private val serviceUrl: String) : PlacesClient {
    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val bounds = (request.locationBias as? RectangularBounds)?.bounds
            ?.let { "&bounds=${it.southwest.latitude},${it.southwest.longitude},${it.northeast.latitude},${it.northeast.longitude}" }.orEmpty()
        return ask("places/autocomplete?input=${URLEncoder.encode(request.query, "UTF-8")}$bounds") { json ->
            val predictions = json.getJSONArray("predictions")
            FindAutocompletePredictionsResponse((0 until predictions.length()).map { i ->
                val place = predictions.getJSONObject(i)
                AutocompletePrediction(
                    placeId = place.getString("id"),
                    primaryText = place.getString("name"),
                    secondaryText = listOfNotNull(place.optString("postal_code").ifEmpty { null }, place.getString("city")).joinToString(" "),
                    placeTypes = listOf(Place.Type.valueOf(place.getString("type"))),
                    query = request.query,
                )
            })
        }
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        ask("places/details/${URLEncoder.encode(request.placeId, "UTF-8")}") { place ->
            val fields = request.placeFields
            FetchPlaceResponse(
                Place(
                    id = place.getString("id").takeIf { Place.Field.ID in fields },
                    name = place.getString("name").takeIf { Place.Field.NAME in fields },
                    address = place.getString("address").takeIf { Place.Field.ADDRESS in fields },
                    latLng = LatLng(place.getDouble("lat"), place.getDouble("lng")).takeIf { Place.Field.LAT_LNG in fields },
                    addressComponents = AddressComponents(
                        listOf("street_number" to "street_number", "route" to "street_name", "postal_code" to "postal_code",
                            "locality" to "city", "administrative_area_level_1" to "state", "country" to "country")
                            .mapNotNull { (type, key) -> place.optString(key).ifEmpty { null }?.let { AddressComponent(it, listOf(type)) } }
                    ).takeIf { Place.Field.ADDRESS_COMPONENTS in fields },
                )
            )
        }

    /** A 404 fails the task as NOT_FOUND, no answer as NETWORK_ERROR. */
    private fun <R> ask(path: String, answer: (JSONObject) -> R): Task<R> {
        val source = TaskCompletionSource<R>()
        executor.execute {
            try {
                val connection = URL(serviceUrl + path).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode == 404) throw ApiException(Status(NOT_FOUND, "No place for $path"))
                    source.setResult(answer(JSONObject(connection.inputStream.bufferedReader().readText())))
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                source.setException(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, e.message)))
            } catch (e: ApiException) {
                source.setException(e)
            }
        }
        return source.task
    }

    private companion object {
        val executor = Executors.newCachedThreadPool { Thread(it, "places").apply { isDaemon = true } }

        /** PlacesStatusCodes.NOT_FOUND */
        const val NOT_FOUND = 9013
    }
}
