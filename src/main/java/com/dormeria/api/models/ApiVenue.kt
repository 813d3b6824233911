/*
 * Holds a venue's address parts, coordinates, owning product and type. Location name, postal code,
 * street name and street number may be null, and every other property is non-null.
 */
package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A point of interest of a product, shown on the map. */
@JsonClass(generateAdapter = true)
data class ApiVenue(
    val id: String,
    val city: String,
    val county: String,
    val country: String,
    @Json(name = "formatted_street")
    val formattedStreet: String,
    val lat: Double,
    val lng: Double,
    @Json(name = "location_name")
    val locationName: String?,
    @Json(name = "postal_code")
    val postalCode: String?,
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "street_name")
    val streetName: String?,
    @Json(name = "street_number")
    val streetNumber: String?,
    @Json(name = "venue_type")
    val venueType: VenueType,
) {
    /**
     * When the FallbackEnum adapter factory is registered on the Moshi in use, an unknown
     * venue_type reads as OTHER instead of failing.
     */
    @FallbackEnum(name = "OTHER")
    enum class VenueType { BUS, COFFEE, DRUGSTORE, GROCERYSTORE, HOSPITAL, HOTEL, OTHER, RESTAURANT, STATION, TRAIN, TRAM, WINEBAR }
}
