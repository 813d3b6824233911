/*
 * Converts a ride's route between JSON and ApiRideResponse.Route, whose single required track is
 * converted by the ApiTrack adapter from the given Moshi.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideResponse_RouteJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideResponse.Route>() {
    private val options: JsonReader.Options = JsonReader.Options.of("track")

    private val apiTrackAdapter: JsonAdapter<ApiTrack> = moshi.adapter(ApiTrack::class.java, emptySet(), "track")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideResponse.Route)"

    /**
     * track is the only known key and it is required, so {} throws a missing-property error and
     * "track": null throws when read. A route that may be absent is handled by the parent's
     * nullable route adapter, not here.
     */
    override fun fromJson(reader: JsonReader): ApiRideResponse.Route {
        var track: ApiTrack? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> track = apiTrackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("track", "track", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiRideResponse.Route(
            track = track ?: throw Util.missingProperty("track", "track", reader),
        )
    }

    /**
     * Writes track through the same ApiTrack delegate that reading uses.
     */
    override fun toJson(writer: JsonWriter, value_: ApiRideResponse.Route?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track")
        apiTrackAdapter.toJson(writer, value_.track)
        writer.endObject()
    }
}
