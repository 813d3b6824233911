/*
 * Converts one receipt entry between JSON and ApiRideResponse.Receipt. The required type goes
 * through a delegate for ApiRideResponse.Receipt.Type, and the optional url goes through a
 * nullable String delegate. fromJson checks the required type only after the object ends.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideResponse_ReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideResponse.Receipt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

    /**
     * Moshi supplies the adapter for the nested Type, so the accepted JSON values for type are
     * defined by that adapter, not here.
     */
    private val typeAdapter: JsonAdapter<ApiRideResponse.Receipt.Type> = moshi.adapter(ApiRideResponse.Receipt.Type::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideResponse.Receipt)"

    /**
     * type must be present and non-null: {"url": "x"} throws a missing-property error after the
     * object ends, and "type": null throws when it is read. url may be absent or null. Unknown
     * keys are skipped.
     */
    override fun fromJson(reader: JsonReader): ApiRideResponse.Receipt {
        var type: ApiRideResponse.Receipt.Type? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiRideResponse.Receipt(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url,
        )
    }

    /**
     * Writes type first and then url, which may be written as null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiRideResponse.Receipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
