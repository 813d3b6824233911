/*
 * Converts ApiRatingRequest to and from a JSON object made of a required integer ride_version,
 * eight nullable integer ratings and a nullable comment. fromJson matches each key against the
 * options list, stores the value in a local, skips unknown keys, and builds the object after the
 * closing brace. Only ride_version must be present and non-null. The JSON key ride_version maps to
 * the constructor parameter named version. toJson writes all nine keys in a fixed order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi generated adapter.
 *
 * @see com.dormeria.api.models.ApiRatingRequest
 */
public class ApiRatingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiRatingRequest>() {
    /**
     * selectName returns the position in this list, so branches 0 to 8 in fromJson follow this
     * exact order; inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ride_version", "ride_rating",
            "waiting_time_rating", "punctuality_rating", "driver_rating", "vehicle_rating",
            "service_rating", "vehicle_cleanliness_rating", "comment")

    /**
     * This adapter reads only the required ride_version; the optional fields use the nullable
     * adapters below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "rideVersion")

    /**
     * Shared by all eight rating keys; a JSON null decodes to null, the same result as leaving the
     * key out.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rideRating")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comment")

    public override fun toString(): String =
            buildString(38) {
                append("GeneratedJsonAdapter(")
                append("ApiRatingRequest")
                append(')')
            }

    public override fun fromJson(reader: JsonReader): ApiRatingRequest {
        // Every local starts as null, so a key missing from the JSON leaves its field null. For
        // rideVersion, null after the loop instead means the key was missing and triggers
        // missingProperty.
        var rideVersion: Int? = null
        var rideRating: Int? = null
        var waitingTimeRating: Int? = null
        var punctualityRating: Int? = null
        var driverRating: Int? = null
        var vehicleRating: Int? = null
        var serviceRating: Int? = null
        var vehicleCleanlinessRating: Int? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for ride_version throws here, and the error names both the
                    // Kotlin property and the JSON key.
                    rideVersion = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rideVersion", "ride_version", reader)
                }
                // Example: {"ride_version":3,"ride_rating":null,"comment":"ok"} yields version 3,
                // rideRating null, every other rating null and comment "ok".
                1 -> rideRating = nullableIntAdapter.fromJson(reader)
                2 -> waitingTimeRating = nullableIntAdapter.fromJson(reader)
                3 -> punctualityRating = nullableIntAdapter.fromJson(reader)
                4 -> driverRating = nullableIntAdapter.fromJson(reader)
                5 -> vehicleRating = nullableIntAdapter.fromJson(reader)
                6 -> serviceRating = nullableIntAdapter.fromJson(reader)
                7 -> vehicleCleanlinessRating = nullableIntAdapter.fromJson(reader)
                8 -> comment = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed whole, including nested objects or arrays, so the
                    // loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Only version is checked, and the ratings pass through without range checks, so any
        // integer is accepted, including a negative one.
        return ApiRatingRequest(
                version = rideVersion ?: throw Util.missingProperty("rideVersion",
                        "ride_version", reader),
                rideRating = rideRating,
                waitingTimeRating = waitingTimeRating,
                punctualityRating = punctualityRating,
                driverRating = driverRating,
                vehicleRating = vehicleRating,
                serviceRating = serviceRating,
                vehicleCleanlinessRating = vehicleCleanlinessRating,
                comment = comment)
    }

    public override fun toJson(writer: JsonWriter, value_: ApiRatingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call. Whether the null ratings and null comment appear in
        // the output depends on the writer's serializeNulls setting.
        writer.name("ride_version")
        intAdapter.toJson(writer, value_.version)
        writer.name("ride_rating")
        nullableIntAdapter.toJson(writer, value_.rideRating)
        writer.name("waiting_time_rating")
        nullableIntAdapter.toJson(writer, value_.waitingTimeRating)
        writer.name("punctuality_rating")
        nullableIntAdapter.toJson(writer, value_.punctualityRating)
        writer.name("driver_rating")
        nullableIntAdapter.toJson(writer, value_.driverRating)
        writer.name("vehicle_rating")
        nullableIntAdapter.toJson(writer, value_.vehicleRating)
        writer.name("service_rating")
        nullableIntAdapter.toJson(writer, value_.serviceRating)
        writer.name("vehicle_cleanliness_rating")
        nullableIntAdapter.toJson(writer, value_.vehicleCleanlinessRating)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
