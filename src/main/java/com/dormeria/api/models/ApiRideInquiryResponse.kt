package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * [availability] says whether the ride can be requested; when not, [Availability.nextAvailability]
 * is the next time it can. [assistances] explain the answer to the user.
 */
@JsonClass(generateAdapter = true)
data class ApiRideInquiryResponse(
    val availability: Availability,
    val constraints: Constraints,
    val assistances: List<Assistance>,
) {
    @JsonClass(generateAdapter = true)
    data class Availability(
        val available: Boolean,
        @Json(name = "next_availability")
        val nextAvailability: Instant?,
    )

    /** [area] is the area the given places must lie in; the limits are per ride. */
    @JsonClass(generateAdapter = true)
    data class Constraints(
        val area: ApiArea?,
        @Json(name = "max_passengers")
        val maxPassengers: Int?,
        @Json(name = "max_wheelchairs")
        val maxWheelchairs: Int?,
        @Json(name = "max_walkers")
        val maxWalkers: Int?,
        @Json(name = "max_storage_spaces")
        val maxStorageSpaces: Int?,
    )

    @JsonClass(generateAdapter = true)
    data class Assistance(
        val title: String,
        val text: String,
        val href: String?,
    )
}
