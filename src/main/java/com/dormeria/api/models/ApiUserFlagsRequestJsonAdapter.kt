/*
 * Converts the flags request to and from a JSON object with snake_case keys, reading and writing
 * all four flags through one nullable Boolean adapter. Reading skips unknown keys, and writing
 * emits the four keys in a fixed order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserFlagsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUserFlagsRequest>() {
    /**
     * selectName returns the index in this list, so its order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tracking_enabled", "newsletter_enabled", "receipts_enabled", "minimum_age_confirmed")

    /**
     * Boxed Boolean, so a JSON null reads as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "trackingEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserFlagsRequest)"

    override fun fromJson(reader: JsonReader): ApiUserFlagsRequest {
        var trackingEnabled: Boolean? = null
        var newsletterEnabled: Boolean? = null
        var receiptsEnabled: Boolean? = null
        var minimumAgeConfirmed: Boolean? = null
        // An absent key and an explicit null both leave a flag null. A repeated key keeps its last
        // value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trackingEnabled = nullableBooleanAdapter.fromJson(reader)
                1 -> newsletterEnabled = nullableBooleanAdapter.fromJson(reader)
                2 -> receiptsEnabled = nullableBooleanAdapter.fromJson(reader)
                3 -> minimumAgeConfirmed = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiUserFlagsRequest(
            trackingEnabled = trackingEnabled,
            newsletterEnabled = newsletterEnabled,
            receiptsEnabled = receiptsEnabled,
            minimumAgeConfirmed = minimumAgeConfirmed,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiUserFlagsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracking_enabled")
        // Unless serializeNulls is on, Moshi's writer drops a name whose value is null. So a
        // request with only receipts set gives {"receipts_enabled":true}.
        nullableBooleanAdapter.toJson(writer, value_.trackingEnabled)
        writer.name("newsletter_enabled")
        nullableBooleanAdapter.toJson(writer, value_.newsletterEnabled)
        writer.name("receipts_enabled")
        nullableBooleanAdapter.toJson(writer, value_.receiptsEnabled)
        writer.name("minimum_age_confirmed")
        nullableBooleanAdapter.toJson(writer, value_.minimumAgeConfirmed)
        writer.endObject()
    }
}
