/*
 * Converts Places SDK results into this library's models: an autocomplete prediction becomes a
 * Prediction with styled texts and upper-cased type names, and a fetched Place becomes
 * PlaceDetails whose address parts are looked up by component type. toPlaceDetails asserts that
 * id, location, name and address are non-null, and requestedPlaceFields lists those fields
 * together with the address components. isAddressComponentError picks out one kind of SDK failure
 * by status code and message text.
 */
package com.dormeria.lib.places

import android.text.style.CharacterStyle
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.dormeria.lib.places.model.PlaceDetails
import com.dormeria.lib.places.model.Prediction
import java.util.Locale

/**
 * Compared against ApiException.statusCode in isAddressComponentError.
 */
private const val GOOGLE_API_ERROR_CODE = 8

/**
 * Holds every field that toPlaceDetails reads, including the four it dereferences with non-null
 * assertions.
 */
val requestedPlaceFields = listOf(
    Place.Field.ID,
    Place.Field.ADDRESS_COMPONENTS,
    Place.Field.ADDRESS,
    Place.Field.LAT_LNG,
    Place.Field.NAME
)

/**
 * Administrative areas, localities, floors and postal codes, as opposed to specific addresses or
 * establishments.
 */
@Suppress("SpellCheckingInspection")
internal val excludedPlaceTypes = listOf(
    Place.Type.COUNTRY,
    Place.Type.LOCALITY,
    Place.Type.SUBLOCALITY,
    Place.Type.SUBLOCALITY_LEVEL_1,
    Place.Type.SUBLOCALITY_LEVEL_2,
    Place.Type.SUBLOCALITY_LEVEL_3,
    Place.Type.SUBLOCALITY_LEVEL_4,
    Place.Type.SUBLOCALITY_LEVEL_5,
    Place.Type.ADMINISTRATIVE_AREA_LEVEL_1,
    Place.Type.ADMINISTRATIVE_AREA_LEVEL_2,
    Place.Type.ADMINISTRATIVE_AREA_LEVEL_3,
    Place.Type.FLOOR,
    Place.Type.POSTAL_CODE,
    Place.Type.POSTAL_CODE_PREFIX,
    Place.Type.POSTAL_TOWN
)


/**
 * The style is passed to the SDK's text getters to mark the matched parts; each type is turned
 * into a string and upper-cased with the device's default locale.
 */
internal fun AutocompletePrediction.toPrediction(searchHighlightStyle: CharacterStyle): Prediction {
    return Prediction(
        mainText = getPrimaryText(searchHighlightStyle),
        subText = getSecondaryText(searchHighlightStyle),
        placeId = placeId,
        types = placeTypes.map { placeType -> placeType.toString().uppercase(Locale.getDefault()) },
    )
}

// Maps every type of each address component to that component's name.
private fun AddressComponents.toMap(): Map<String, String> {
    // Map building keeps the last value for a repeated key, so if two components share a type the
    // later one wins. For example, [{"Main St", [route]}, {"10", [street_number]}] gives
    // {route=Main St, street_number=10}.
    return asList()
        .flatMap { addressComponent ->
            addressComponent.types.map { type ->
                type to addressComponent.name
            }
        }
        .toMap()
}

internal fun Place.toPlaceDetails(): PlaceDetails {
    // A Place without address components yields an empty map, so every address field below becomes
    // "".
    val addressComponents = addressComponents?.toMap().orEmpty()
    // A null id, latLng, name or address throws NullPointerException here, while a missing
    // component type gives "".
    return PlaceDetails(
        id = id!!,
        lat = latLng!!.latitude,
        lng = latLng!!.longitude,
        name = name!!,
        fullAddress = address!!,
        street = addressComponents["route"].orEmpty(),
        houseNumber = addressComponents["street_number"].orEmpty(),
        zipCode = addressComponents["postal_code"].orEmpty(),
        city = addressComponents["locality"].orEmpty(),
        state = addressComponents["administrative_area_level_1"].orEmpty(),
        country = addressComponents["country"].orEmpty(),
    )
}

/**
 * A null message makes the contains check false, so the result is false.
 */
internal fun Throwable.isAddressComponentError(): Boolean {
    return this is ApiException &&
        statusCode == GOOGLE_API_ERROR_CODE &&
        message?.contains("AddressComponent") == true
}
