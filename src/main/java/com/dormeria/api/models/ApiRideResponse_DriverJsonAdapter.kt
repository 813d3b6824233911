/*
 * Converts the driver part of a ride between JSON and ApiRideResponse.Driver, which carries only
 * an optional first name passed through one nullable String delegate.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideResponse_DriverJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideResponse.Driver>() {
    private val options: JsonReader.Options = JsonReader.Options.of("first_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideResponse.Driver)"

    /**
     * No key is required, so {} produces a Driver with firstName null, and "first_name": null
     * gives the same result. Other keys are skipped.
     */
    override fun fromJson(reader: JsonReader): ApiRideResponse.Driver {
        var firstName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiRideResponse.Driver(
            firstName = firstName,
        )
    }

    /**
     * Writes first_name even when it is null, leaving to the writer whether a null is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: ApiRideResponse.Driver?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.endObject()
    }
}
