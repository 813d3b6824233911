/*
 * Reads and writes a vehicle position as an object with lat, lng and heading. lat and lng must be
 * present numbers, while heading may be null or absent. Writing puts the three keys in that order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiVehiclePositionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiVehiclePosition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "heading")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "lat")

    /**
     * Boxed Double, so a JSON null heading reads as null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "heading")

    override fun toString(): String = "GeneratedJsonAdapter(ApiVehiclePosition)"

    override fun fromJson(reader: JsonReader): ApiVehiclePosition {
        var lat: Double? = null
        var lng: Double? = null
        var heading: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                2 -> heading = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing lat or lng is caught only after the object closes, so {"lng":8.6} fails with a
        // missing-property error for lat.
        return ApiVehiclePosition(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
            heading = heading,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiVehiclePosition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        // Moshi's writer refuses NaN and infinite doubles unless it is lenient, so a position with
        // lat = NaN fails to write with an IllegalArgumentException.
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.name("heading")
        nullableDoubleAdapter.toJson(writer, value_.heading)
        writer.endObject()
    }
}
