package com.dormeria.feature.ride.creation.utils

import com.dormeria.api.models.ApiStation
import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.domain.Location

/**
 * A fixed station as a place of the ride; it keeps the station id, which the backend needs.
 */
internal fun ApiStation.toLocation() = Location.Address(
    point = Point(lat, lng),
    locationName = locationName.orEmpty(),
    streetName = streetName,
    streetNumber = streetNumber,
    postalCode = postalCode,
    city = city,
    county = county,
    country = country,
    stationId = id,
)
