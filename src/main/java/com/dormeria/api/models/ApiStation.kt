package com.dormeria.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** A fixed stop; [publicTransportScheduleUrl] lists the live departures of its [publicTransportTypes]. */
@Parcelize
@JsonClass(generateAdapter = true)
data class ApiStation(
    val id: String,
    val lat: Double,
    val lng: Double,
    @Json(name = "location_name")
    val locationName: String?,
    @Json(name = "street_name")
    val streetName: String?,
    @Json(name = "street_number")
    val streetNumber: String?,
    @Json(name = "postal_code")
    val postalCode: String?,
    val city: String?,
    val county: String?,
    val country: String?,
    val description: String?,
    val avatar: ApiAvatar?,
    @Json(name = "public_transport_schedule_url")
    val publicTransportScheduleUrl: String?,
    @Json(name = "public_transport_types")
    val publicTransportTypes: List<ApiPublicTransportType>?,
) : Parcelable
