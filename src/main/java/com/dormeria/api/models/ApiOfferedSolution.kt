package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One way to make the requested trip, as legs ([hops]); [duration] of a hop in seconds. */
@JsonClass(generateAdapter = true)
data class ApiOfferedSolution(
    val type: String,
    val id: String,
    val bookable: Boolean,
    val fare: ApiFare?,
    val hops: List<Hop>,
) {
    @JsonClass(generateAdapter = true)
    data class Hop(
        @Json(name = "transport_mode")
        val transportMode: TransportMode,
        val from: ApiLocation,
        val to: ApiLocation,
        val track: String?,
        val duration: Int,
        val vehicle: ApiVehicle?,
        val details: Details?,
    ) {
        @FallbackEnum(name = "UNSUPPORTED")
        enum class TransportMode { DRT, WALK, PUBLIC_TRANSPORT, UNSUPPORTED }

        /** Line [name] and [direction] of a public transport hop. */
        @JsonClass(generateAdapter = true)
        data class Details(
            val direction: String?,
            val name: String?,
            @Json(name = "transport_type")
            val transportType: ApiPublicTransportType,
        )
    }
}
