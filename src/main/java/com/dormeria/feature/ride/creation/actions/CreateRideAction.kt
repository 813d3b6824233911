package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.models.ApiLocation
import com.dormeria.feature.ride.creation.domain.Location
import java.time.Instant

/**
 * Arguments are positional, so their order must match the ApiLocation constructor; unset fields
 * are null or an empty list.
 */
internal fun Location.Address.toApiLocation(time: Instant): ApiLocation {
    return ApiLocation(
        point.latitude,
        point.longitude,
        locationName,
        streetName,
        streetNumber,
        postalCode,
        city,
        county,
        country,
        null,
        time,
        null,
        stationId,
        null,
        null,
        null,
        emptyList(),
    )
}
