/*
 * Describes a point of interest as immutable values: an id, a structured address, a map point, a
 * product id and a fixed category. Data class equality compares every field, including the nested
 * address.
 */
package com.dormeria.feature.ride.creation.domain

import com.dormeria.domain.map.models.Point

data class PointOfInterest(
    val id: String,
    val address: Address,
    val point: Point,
    val productId: String,
    val type: Type,
) {
    data class Address(
        val city: String,
        val county: String,
        val country: String,
        val formattedStreet: String,
        val locationName: String,
        val postalCode: String,
        val streetName: String,
        val streetNumber: String,
    )

    enum class Type {
        DRUGSTORE,
        COFFEE,
        WINEBAR,
        RESTAURANT,
        HOSPITAL,
        GROCERYSTORE,
        HOTEL,
        STATION,
        TRAM,
        BUS,
        TRAIN,
        OTHER
    }
}
