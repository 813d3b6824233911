/*
 * Converts ApiPaypalClientToken to and from a JSON object with one client_token string. fromJson
 * finds the key among any others and skips unknown keys. It throws a data exception naming both
 * clientToken and client_token when the value is null or the key is missing. toJson writes just
 * that key.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPaypalClientTokenJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPaypalClientToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientToken")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPaypalClientToken)"

    override fun fromJson(reader: JsonReader): ApiPaypalClientToken {
        var clientToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientToken", "client_token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-key check, so a missing client_token is reported with
        // the reader already past the object.
        reader.endObject()
        return ApiPaypalClientToken(
            clientToken = clientToken ?: throw Util.missingProperty("clientToken", "client_token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPaypalClientToken?) {
        // A null token object is refused rather than written as JSON null; wrapping this adapter
        // with nullSafe() handles null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_token")
        stringAdapter.toJson(writer, value_.clientToken)
        writer.endObject()
    }
}
