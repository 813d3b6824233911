/*
 * Reads and writes ApiLanguageRequest as an object with a single required "language" string. The
 * tag's format is not checked here: any non-null string is accepted and written back unchanged.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiLanguageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLanguageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")

    override fun toString(): String = "GeneratedJsonAdapter(ApiLanguageRequest)"

    override fun fromJson(reader: JsonReader): ApiLanguageRequest {
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null throws immediately, and a repeated key keeps the last value.
                0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                -1 -> {
                    // Extra keys such as unrelated fields are consumed name and value together, so
                    // the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiLanguageRequest(
            language = language ?: throw Util.missingProperty("language", "language", reader),
        )
    }

    /**
     * A null request throws; use nullSafe() where null must be written.
     */
    override fun toJson(writer: JsonWriter, value_: ApiLanguageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }
}
