/*
 * Maps the stored rating of a ride between JSON and ApiRatingResponse. id is a required string,
 * while ride_rating and comment are optional and may be absent or a JSON null. fromJson reads keys
 * in any order into nullable locals, skips names outside the options list, and checks for id only
 * after the object is closed. toJson writes all three keys back in a fixed order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRatingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRatingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ride_rating", "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The object Int type yields a null-accepting adapter, so a missing or null ride_rating stays
     * null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rideRating")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRatingResponse)"

    override fun fromJson(reader: JsonReader): ApiRatingResponse {
        var id: String? = null
        var rideRating: Int? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> rideRating = nullableIntAdapter.fromJson(reader)
                2 -> comment = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Of the three fields only id is checked; an object holding just "ride_rating": 4 fails
        // with missingProperty("id", "id").
        return ApiRatingResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            rideRating = rideRating,
            comment = comment,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRatingResponse?) {
        // Null input is refused; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("ride_rating")
        nullableIntAdapter.toJson(writer, value_.rideRating)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
