/*
 * Converts ApiTimezone to and from a JSON object with a single required identifier string. Other
 * keys are ignored, and a null or absent identifier throws JsonDataException.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiTimezoneJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTimezone>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "identifier")

    override fun toString(): String = "GeneratedJsonAdapter(ApiTimezone)"

    override fun fromJson(reader: JsonReader): ApiTimezone {
        var identifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any string is accepted unchanged, whether or not it is a valid zone name; only
                // null is rejected here.
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked after endObject, so an empty object fails with a missing identifier
        // only once it has been fully consumed.
        return ApiTimezone(
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiTimezone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.endObject()
    }
}
