/*
 * Parses and writes ApiBookingOptions as an object with one required key, extra_places, a list of
 * ExtraPlace enum values read by a List adapter that Moshi builds from the parameterized type. A
 * missing key or a null list stops reading with an exception.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiBookingOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBookingOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("extra_places")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can use its enum adapter for
     * each item rather than treating the list as raw.
     */
    private val listOfExtraPlaceAdapter: JsonAdapter<List<ApiBookingOptions.ExtraPlace>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiBookingOptions.ExtraPlace::class.java), emptySet(), "extraPlaces")

    override fun toString(): String = "GeneratedJsonAdapter(ApiBookingOptions)"

    override fun fromJson(reader: JsonReader): ApiBookingOptions {
        var extraPlaces: List<ApiBookingOptions.ExtraPlace>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only null is refused.
                0 -> extraPlaces = listOfExtraPlaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraPlaces", "extra_places", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiBookingOptions(
            extraPlaces = extraPlaces ?: throw Util.missingProperty("extraPlaces", "extra_places", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiBookingOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extra_places")
        listOfExtraPlaceAdapter.toJson(writer, value_.extraPlaces)
        writer.endObject()
    }
}
