/*
 * Declares the step from a place id to a ride address, which yields either an address or a Failure
 * without detail.
 */
package com.dormeria.feature.ride.creation.search.actions

import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.lib.places.model.PlaceDetails
import io.reactivex.Single

/**
 * Turns a place the search offered into a place of the ride.
 */
internal interface ResolvePlaceAction {
    operator fun invoke(placeId: String): Single<Result>

    sealed class Result {
        data class Success(val location: Location.Address) : Result()

        object Failure : Result()
    }
}

/**
 * state becomes county, zipCode becomes postalCode and houseNumber becomes streetNumber; lat and
 * lng form the point.
 */
internal fun PlaceDetails.toLocation() = Location.Address(
    point = Point(lat, lng),
    locationName = name,
    streetName = street,
    streetNumber = houseNumber,
    postalCode = zipCode,
    city = city,
    county = state,
    country = country,
)
