/*
 * Reads and writes ApiRideInquiryResponse.Availability as a JSON object with a required boolean
 * "available" and an optional "next_availability" time. Parsing keeps values in nullable locals,
 * skips unknown keys, and fails only for a null or absent "available". The time is handled by
 * whatever adapter the Moshi instance returns for Instant.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class ApiRideInquiryResponse_AvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideInquiryResponse.Availability>() {
    private val options: JsonReader.Options = JsonReader.Options.of("available", "next_availability")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "available")

    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "nextAvailability")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideInquiryResponse.Availability)"

    override fun fromJson(reader: JsonReader): ApiRideInquiryResponse.Availability {
        var available: Boolean? = null
        var nextAvailability: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available", "available", reader)
                // A null or absent next_availability leaves nextAvailability null; only
                // "available" is checked when the object is built.
                1 -> nextAvailability = nullableInstantAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"available": true} gives Availability(true, null), while {"next_availability":
        // null} alone throws because available is missing.
        return ApiRideInquiryResponse.Availability(
            available = available ?: throw Util.missingProperty("available", "available", reader),
            nextAvailability = nextAvailability,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideInquiryResponse.Availability?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        // The JSON key differs from the property name, so toJson must spell "next_availability"
        // exactly as in options for the output to read back.
        writer.name("next_availability")
        nullableInstantAdapter.toJson(writer, value_.nextAvailability)
        writer.endObject()
    }
}
