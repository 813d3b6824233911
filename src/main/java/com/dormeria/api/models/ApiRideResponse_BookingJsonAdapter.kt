/*
 * Converts the booking part of a ride between JSON and ApiRideResponse.Booking, which holds only
 * an optional verification code read and written through one nullable String delegate.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideResponse_BookingJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideResponse.Booking>() {
    private val options: JsonReader.Options = JsonReader.Options.of("verification_code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "verificationCode")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideResponse.Booking)"

    /**
     * No field is required, so an empty object {} or one holding only unknown keys yields a
     * Booking whose verificationCode is null. A repeated "verification_code" keeps the last value.
     */
    override fun fromJson(reader: JsonReader): ApiRideResponse.Booking {
        var verificationCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> verificationCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiRideResponse.Booking(
            verificationCode = verificationCode,
        )
    }

    /**
     * The key is always written, even for a null code; whether it reaches the output then depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ApiRideResponse.Booking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verification_code")
        nullableStringAdapter.toJson(writer, value_.verificationCode)
        writer.endObject()
    }
}
