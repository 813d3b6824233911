/*
 * Maps ApiLoginRequest to and from a JSON object with phone_number and code. Both fields are
 * strings, so one String adapter serves them both. fromJson fills two locals in any key order and
 * skips unknown keys. It builds the object only after the whole JSON object has been read, so a
 * missing key is reported against that key's JSON name.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLoginRequest>() {
    /**
     * Option indices follow this order: 0 is phone_number and 1 is code, which must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun toString(): String = "GeneratedJsonAdapter(ApiLoginRequest)"

    override fun fromJson(reader: JsonReader): ApiLoginRequest {
        var phoneNumber: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, e.g. code "1" followed by code "2" gives code "2".
        return ApiLoginRequest(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiLoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
