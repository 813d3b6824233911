// Stand-in for Google Places (com.google.android.libraries.places.api.model): a place with the fields that were asked for.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place internal constructor(
    val id: String?,
    val name: String?,
    val address: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?,
) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS }

    enum class Type {
        ADMINISTRATIVE_AREA_LEVEL_1,
        ADMINISTRATIVE_AREA_LEVEL_2,
        ADMINISTRATIVE_AREA_LEVEL_3,
        COUNTRY,
        FLOOR,
        LOCALITY,
        POINT_OF_INTEREST,
        POSTAL_CODE,
        POSTAL_CODE_PREFIX,
        POSTAL_TOWN,
        ROUTE,
        STREET_ADDRESS,
        SUBLOCALITY,
        SUBLOCALITY_LEVEL_1,
        SUBLOCALITY_LEVEL_2,
        SUBLOCALITY_LEVEL_3,
        SUBLOCALITY_LEVEL_4,
        SUBLOCALITY_LEVEL_5,
        TRANSIT_STATION,
    }
}

class AddressComponents internal constructor(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

/** One part of an address; [types] name its kind, e.g. "route" or "postal_code". */
class AddressComponent internal constructor(val name: String, val types: List<String>)
