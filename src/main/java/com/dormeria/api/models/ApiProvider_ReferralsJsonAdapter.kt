/*
 * Converts ApiProvider.Referrals to and from a JSON object with one required string key,
 * "description". Other keys are skipped on read, and the result is built only after the closing
 * brace has been consumed.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiProvider_ReferralsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProvider.Referrals>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String = "GeneratedJsonAdapter(ApiProvider.Referrals)"

    override fun fromJson(reader: JsonReader): ApiProvider.Referrals {
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here and an absent key after the loop both raise a data exception,
                // so description is never null.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // A name that selectName cannot match is left unconsumed, so it is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiProvider.Referrals(
            description = description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProvider.Referrals?) {
        // Null is refused; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
