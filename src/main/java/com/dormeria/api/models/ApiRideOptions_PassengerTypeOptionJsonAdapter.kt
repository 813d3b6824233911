/*
 * Reads and writes ApiRideOptions.PassengerTypeOption, a JSON object whose single required key
 * "type" holds an ApiPassengerType. Other keys are skipped, and a null or missing "type" throws.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideOptions_PassengerTypeOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideOptions.PassengerTypeOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    /**
     * Values come from whatever adapter the Moshi instance returns for ApiPassengerType, so that
     * adapter decides how an unknown type string is read.
     */
    private val apiPassengerTypeAdapter: JsonAdapter<ApiPassengerType> = moshi.adapter(ApiPassengerType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideOptions.PassengerTypeOption)"

    override fun fromJson(reader: JsonReader): ApiRideOptions.PassengerTypeOption {
        var type: ApiPassengerType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = apiPassengerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} reaches this point with type still null and throws for "type", whereas
        // {"type": null} already threw inside the loop.
        return ApiRideOptions.PassengerTypeOption(
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideOptions.PassengerTypeOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        apiPassengerTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
