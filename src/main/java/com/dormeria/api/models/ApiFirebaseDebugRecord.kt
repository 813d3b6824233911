package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Labels are the enum constant names, so renaming a constant changes the expected "type" value.
 */
public fun apiFirebaseDebugRecordPayloadJsonAdapter(): JsonAdapter.Factory =
    PolymorphicJsonAdapterFactory.of(ApiFirebaseDebugRecord.Payload::class.java, "type")
        .withSubtype(ApiFirebaseDebugRecord.Payload.RidePayload::class.java, ApiFirebaseDebugRecord.Payload.Type.RIDE_PAYLOAD_TYPE.name)
        .withSubtype(ApiFirebaseDebugRecord.Payload.VehiclePositionPayload::class.java, ApiFirebaseDebugRecord.Payload.Type.VEHICLE_POSITION_PAYLOAD_TYPE.name)
