/*
 * Maps ApiSession to and from JSON, where access_token is a required string and user is an
 * optional nested object read by Moshi's ApiAuthenticatedUser adapter. fromJson accepts any key
 * order, skips unknown keys and checks for the token only once the object is closed. toJson always
 * emits both keys in the same order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSessionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSession>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    private val nullableApiAuthenticatedUserAdapter: JsonAdapter<ApiAuthenticatedUser?> = moshi.adapter(ApiAuthenticatedUser::class.java, emptySet(), "user")

    override fun toString(): String = "GeneratedJsonAdapter(ApiSession)"

    override fun fromJson(reader: JsonReader): ApiSession {
        var accessToken: String? = null
        var user: ApiAuthenticatedUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                // An absent user and an explicit null both leave user null; the code makes no
                // distinction between the two.
                1 -> user = nullableApiAuthenticatedUserAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiSession(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            user = user,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("user")
        nullableApiAuthenticatedUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
