/*
 * Converts ApiFirebaseToken to and from an object with "token" and "encryption_key", both required
 * strings. Keys are accepted in any order, and unrecognised ones are skipped. toJson writes both
 * keys in declaration order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiFirebaseTokenJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFirebaseToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "encryption_key")

    /**
     * One String adapter serves both fields. The "token" name passed to Moshi does not tie it to
     * that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(ApiFirebaseToken)"

    override fun fromJson(reader: JsonReader): ApiFirebaseToken {
        var token: String? = null
        var encryptionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                // An encryption_key of JSON null throws here, and a missing one throws once the
                // object ends. A body with only a token therefore never yields an
                // ApiFirebaseToken.
                1 -> encryptionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptionKey", "encryption_key", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor order, so with both keys absent the error reports token.
        return ApiFirebaseToken(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            encryptionKey = encryptionKey ?: throw Util.missingProperty("encryptionKey", "encryption_key", reader),
        )
    }

    /**
     * A null value throws rather than writing JSON null; wrap the adapter with nullSafe() to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value_: ApiFirebaseToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("encryption_key")
        stringAdapter.toJson(writer, value_.encryptionKey)
        writer.endObject()
    }
}
