/*
 * Defines the JSON shape of a debug record: a realtime-database path plus a payload that is one of
 * two subtypes. The payload's concrete class is chosen by a "type" field whose value must equal a
 * Type constant's name. The factory below registers that mapping, and it must be added to Moshi
 * for Payload to read or write.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The label is the enum constant's name, so "type": "RIDE_PAYLOAD_TYPE" decodes as RidePayload. No
 * fallback is set, so an unknown label fails to parse.
 */
public fun apiFirebaseDebugRecordPayloadJsonAdapter(): JsonAdapter.Factory =
    PolymorphicJsonAdapterFactory.of(ApiFirebaseDebugRecord.Payload::class.java, "type")
        .withSubtype(ApiFirebaseDebugRecord.Payload.RidePayload::class.java, ApiFirebaseDebugRecord.Payload.Type.RIDE_PAYLOAD_TYPE.name)
        .withSubtype(ApiFirebaseDebugRecord.Payload.VehiclePositionPayload::class.java, ApiFirebaseDebugRecord.Payload.Type.VEHICLE_POSITION_PAYLOAD_TYPE.name)

/** What the app read from the realtime database at [firebasePath], sent back for diagnosis. */
@JsonClass(generateAdapter = true)
data class ApiFirebaseDebugRecord(
    @Json(name = "path")
    val firebasePath: String,
    val payload: Payload,
) {
    sealed class Payload {
        /**
         * Only the constant names are used, as wire labels, so renaming a constant changes the
         * JSON.
         */
        enum class Type { RIDE_PAYLOAD_TYPE, VEHICLE_POSITION_PAYLOAD_TYPE }

        /**
         * All fields are non-null strings, so a missing or null one is rejected.
         */
        @JsonClass(generateAdapter = true)
        data class RidePayload(
            @Json(name = "updated_at")
            val updatedAt: String,
            @Json(name = "randomized_value")
            val randomizedValue: String,
            @Json(name = "debug_id")
            val debugId: String,
        ) : Payload()

        /**
         * The three _gcm fields are kept exactly as read; nothing here decrypts or checks them.
         */
        @JsonClass(generateAdapter = true)
        data class VehiclePositionPayload(
            @Json(name = "debug_id")
            val debugId: String,
            @Json(name = "encrypted_gcm")
            val encrypted: String,
            @Json(name = "iv_gcm")
            val iv: String,
            @Json(name = "tag_gcm")
            val tag: String,
        ) : Payload()
    }
}
