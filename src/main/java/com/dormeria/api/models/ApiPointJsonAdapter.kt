/*
 * Converts an ApiPoint to and from a JSON object {"lat": ..., "lng": ...}, and both coordinates
 * must be present and non-null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPointJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPoint>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    /**
     * One adapter serves both coordinates, even though it is looked up under the name lat.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPoint)"

    override fun fromJson(reader: JsonReader): ApiPoint {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites an earlier one: {"lat":1.0,"lat":2.0,"lng":3.0}
                // gives the point (2.0, 3.0).
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"lat":52.5}, the loop ends with lng still null, so this call fails on the missing
        // lng key. Neither value is range-checked.
        return ApiPoint(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }
}
