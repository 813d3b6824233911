// Stand-in for Google Places (com.google.android.libraries.places.api.net): place search and details, answered by Android's Geocoder.
package com.google.android.libraries.places.api.net

import android.location.Address
import android.location.Geocoder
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

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}

/**
 * Predictions are the geocoder's matches for the query; a place id holds the match's coordinates,
 * and fetching the place looks up the address at them again.
 */
internal class GeocoderPlacesClient(private val geocoder: Geocoder) : PlacesClient {
    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val bias = request.locationBias as? RectangularBounds
        return geocode({ geocoder.getFromLocationName(request.query, MAX_PREDICTIONS, it) }) { addresses ->
            FindAutocompletePredictionsResponse(
                addresses.filter { it.hasLatitude() && it.hasLongitude() }
                    // Matches in the bias area come first.
                    .sortedBy { bias?.contains(LatLng(it.latitude, it.longitude)) != true }
                    .map { address ->
                        AutocompletePrediction(
                            placeId = "${address.latitude},${address.longitude}",
                            primaryText = address.title,
                            secondaryText = listOfNotNull(address.town, address.countryName).joinToString(", "),
                            placeTypes = listOf(address.placeType),
                            query = request.query,
                        )
                    }
            )
        }
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val coordinates = request.placeId.split(',').mapNotNull { it.toDoubleOrNull() }
        if (coordinates.size != 2) return failed(NOT_FOUND, "No place with id ${request.placeId}")
        val (latitude, longitude) = coordinates
        return geocode({ geocoder.getFromLocation(latitude, longitude, 1, it) }) { addresses ->
            val address = addresses.firstOrNull() ?: throw ApiException(Status(NOT_FOUND, "No place with id ${request.placeId}"))
            val fields = request.placeFields
            FetchPlaceResponse(
                Place(
                    id = request.placeId.takeIf { Place.Field.ID in fields },
                    name = address.title.takeIf { Place.Field.NAME in fields },
                    address = (address.getAddressLine(0) ?: listOf(address.title, address.town).joinToString(", "))
                        .takeIf { Place.Field.ADDRESS in fields },
                    latLng = LatLng(latitude, longitude).takeIf { Place.Field.LAT_LNG in fields },
                    addressComponents = address.components().takeIf { Place.Field.ADDRESS_COMPONENTS in fields },
                )
            )
        }
    }

    private fun <R> geocode(call: (Geocoder.GeocodeListener) -> Unit, answer: (List<Address>) -> R): Task<R> {
        val source = TaskCompletionSource<R>()
        call(object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                try {
                    source.setResult(answer(addresses))
                } catch (e: ApiException) {
                    source.setException(e)
                }
            }

            override fun onError(errorMessage: String?) {
                source.setException(ApiException(Status(CommonStatusCodes.NETWORK_ERROR, errorMessage)))
            }
        })
        return source.task
    }

    private fun <R> failed(code: Int, message: String): Task<R> =
        TaskCompletionSource<R>().apply { setException(ApiException(Status(code, message))) }.task

    private val Address.title: String
        get() = listOfNotNull(thoroughfare, subThoroughfare).joinToString(" ").ifEmpty { featureName ?: town.orEmpty() }

    private val Address.town: String?
        get() = listOfNotNull(postalCode, locality).joinToString(" ").ifEmpty { null }

    /** The most specific part the address has. */
    private val Address.placeType: Place.Type
        get() = when {
            subThoroughfare != null -> Place.Type.STREET_ADDRESS
            thoroughfare != null -> Place.Type.ROUTE
            postalCode != null -> Place.Type.POSTAL_CODE
            locality != null -> Place.Type.LOCALITY
            adminArea != null -> Place.Type.ADMINISTRATIVE_AREA_LEVEL_1
            else -> Place.Type.COUNTRY
        }

    private fun Address.components() = AddressComponents(
        listOf(
            "street_number" to subThoroughfare,
            "route" to thoroughfare,
            "postal_code" to postalCode,
            "locality" to locality,
            "administrative_area_level_1" to adminArea,
            "country" to countryName,
        ).mapNotNull { (type, name) -> name?.let { AddressComponent(it, listOf(type)) } }
    )

    private companion object {
        const val MAX_PREDICTIONS = 5

        /** PlacesStatusCodes.NOT_FOUND */
        const val NOT_FOUND = 9013
    }
}
