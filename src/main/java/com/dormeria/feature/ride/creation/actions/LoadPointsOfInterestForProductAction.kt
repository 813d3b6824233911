/*
 * Declares a suspending lookup of points of interest for a product and maps API venues into the
 * domain PointOfInterest model. toPointOfInterest copies the id, product id and coordinates,
 * normalises nullable address text, and converts the venue type through a one-to-one mapping.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiVenue
import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.domain.PointOfInterest

interface LoadPointsOfInterestForProductAction {

    suspend operator fun invoke(productId: String): List<PointOfInterest>
}

/**
 * Missing location name, postal code, street name and street number become empty strings, while
 * city, county, country and formatted street pass through unchanged.
 */
internal fun ApiVenue.toPointOfInterest(): PointOfInterest {
    return PointOfInterest(
        id = id,
        address = PointOfInterest.Address(
            city = city,
            county = county,
            country = country,
            formattedStreet = formattedStreet,
            locationName = locationName.orEmpty(),
            postalCode = postalCode.orEmpty(),
            streetName = streetName.orEmpty(),
            streetNumber = streetNumber.orEmpty(),
        ),
        point = Point(
            latitude = lat,
            longitude = lng,
        ),
        productId = productId,
        type = venueType.toPointOfInterestType(),
    )
}

/**
 * Each venue type maps to the same-named Type; as a when expression with no else branch, it must
 * cover every VenueType constant to compile.
 */
private fun ApiVenue.VenueType.toPointOfInterestType(): PointOfInterest.Type =
    when (this) {
        ApiVenue.VenueType.DRUGSTORE -> PointOfInterest.Type.DRUGSTORE
        ApiVenue.VenueType.COFFEE -> PointOfInterest.Type.COFFEE
        ApiVenue.VenueType.WINEBAR -> PointOfInterest.Type.WINEBAR
        ApiVenue.VenueType.RESTAURANT -> PointOfInterest.Type.RESTAURANT
        ApiVenue.VenueType.HOSPITAL -> PointOfInterest.Type.HOSPITAL
        ApiVenue.VenueType.GROCERYSTORE -> PointOfInterest.Type.GROCERYSTORE
        ApiVenue.VenueType.HOTEL -> PointOfInterest.Type.HOTEL
        ApiVenue.VenueType.STATION -> PointOfInterest.Type.STATION
        ApiVenue.VenueType.TRAM -> PointOfInterest.Type.TRAM
        ApiVenue.VenueType.BUS -> PointOfInterest.Type.BUS
        ApiVenue.VenueType.TRAIN -> PointOfInterest.Type.TRAIN
        ApiVenue.VenueType.OTHER -> PointOfInterest.Type.OTHER
    }
