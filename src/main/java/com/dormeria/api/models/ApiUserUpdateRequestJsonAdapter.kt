/*
 * Turns a user update into JSON and back. version is the only required key, and the five profile
 * strings are optional. Reading keeps the last value of a repeated key and skips unknown keys,
 * while writing emits version first and then each string.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserUpdateRequest>() {
    /**
     * The order matches the when indexes: 0 is version and 5 is code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "first_name", "last_name", "email", "phone_number", "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "version")

    /**
     * One nullable String adapter serves all five optional strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserUpdateRequest)"

    override fun fromJson(reader: JsonReader): ApiUserUpdateRequest {
        var version: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // version must be a JSON integer. A null or a fraction ends reading with an
                // exception rather than defaulting.
                0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                5 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // version is checked only after the whole object is read, so {"first_name":"X"} fails with
        // a missing-property error for version even though first_name parsed.
        return ApiUserUpdateRequest(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = phoneNumber,
            code = code,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiUserUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("first_name")
        // With the writer's default null handling, a null string drops its key, so only the fields
        // being changed reach the server alongside version.
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
