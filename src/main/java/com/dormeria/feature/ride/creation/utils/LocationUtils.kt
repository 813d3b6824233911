/*
 * Converts points, map viewports and points of interest into Location. A bare point or a
 * viewport's center becomes Location.Raw holding only coordinates. A point of interest becomes
 * Location.Address carrying its point plus each address field.
 */
package com.dormeria.feature.ride.creation.utils

import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.domain.MapViewport
import com.dormeria.feature.ride.creation.domain.PointOfInterest

internal fun Point.toLocation() = Location.Raw(this)

internal fun MapViewport.toLocation() = center.toLocation()

internal fun PointOfInterest.toLocation() = Location.Address(
    point = point,
    locationName = address.locationName,
    streetName = address.streetName,
    streetNumber = address.streetNumber,
    postalCode = address.postalCode,
    city = address.city,
    county = address.county,
    country = address.country,
)
