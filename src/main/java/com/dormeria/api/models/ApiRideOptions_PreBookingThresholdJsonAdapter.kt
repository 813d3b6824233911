/*
 * Reads and writes ApiRideOptions.PreBookingThreshold, a JSON object with two optional counts of
 * seconds. Both may be null or absent, and unknown keys are skipped, so a missing or null member
 * never makes fromJson fail.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideOptions_PreBookingThresholdJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideOptions.PreBookingThreshold>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min_seconds", "max_seconds")

    /**
     * The boxed Integer adapter is shared by min_seconds and max_seconds and lets a JSON null pass
     * through as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minSeconds")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideOptions.PreBookingThreshold)"

    override fun fromJson(reader: JsonReader): ApiRideOptions.PreBookingThreshold {
        var minSeconds: Int? = null
        var maxSeconds: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> minSeconds = nullableIntAdapter.fromJson(reader)
                1 -> maxSeconds = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either bound may stay null; for example {"max_seconds": 3600} gives minSeconds null and
        // maxSeconds 3600. No order between the two bounds is checked.
        return ApiRideOptions.PreBookingThreshold(
            minSeconds = minSeconds,
            maxSeconds = maxSeconds,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideOptions.PreBookingThreshold?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_seconds")
        // Null bounds still go through nullValue, so the writer's serializeNulls setting decides
        // whether their keys appear.
        nullableIntAdapter.toJson(writer, value_.minSeconds)
        writer.name("max_seconds")
        nullableIntAdapter.toJson(writer, value_.maxSeconds)
        writer.endObject()
    }
}
