/*
 * Converts one ApiError to and from a JSON object with "code" and "message". fromJson collects the
 * keys in any order and skips unknown ones. It then requires a code, while message may be absent
 * or null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorBody_ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorBody.ApiError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    /**
     * Both fields use an adapter for String, and its non-null typing here is not enforced by the
     * adapter itself. Only the explicit null checks in fromJson keep code from being null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorBody.ApiError)"

    override fun fromJson(reader: JsonReader): ApiErrorBody.ApiError {
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "code": null throws right away, naming both the property and the JSON key. A
                // missing code is caught after the loop.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // message stays null both when the key is missing and when it is JSON null, so the
                // two cases cannot be told apart.
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiErrorBody.ApiError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiErrorBody.ApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        // Whether a null message appears as "message": null or is left out depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
