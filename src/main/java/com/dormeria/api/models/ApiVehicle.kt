package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** [seats] and [storageSpaces] are what the vehicle can take; [operatorName] is the company running it. */
@JsonClass(generateAdapter = true)
data class ApiVehicle(
    val id: String,
    val nickname: String?,
    @Json(name = "license_plate")
    val licensePlate: String?,
    val manufacturer: String?,
    val model: String?,
    val seats: Int,
    @Json(name = "storage_spaces")
    val storageSpaces: Int,
    val avatar: ApiAvatar?,
    @Json(name = "fuel_type")
    val fuelType: String?,
    @Json(name = "operator_name")
    val operatorName: String?,
)
