/*
 * Maps ApiAvatar.Versions to a JSON object with a single optional key, medium, whose value is
 * parsed by the adapter Moshi resolves for ApiAvatar.Version, so each call reads one level deeper.
 * The medium field is null when the key is absent or its value is JSON null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAvatar_VersionsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAvatar.Versions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("medium")

    private val nullableVersionAdapter: JsonAdapter<ApiAvatar.Version?> = moshi.adapter(ApiAvatar.Version::class.java, emptySet(), "medium")

    override fun toString(): String = "GeneratedJsonAdapter(ApiAvatar.Versions)"

    override fun fromJson(reader: JsonReader): ApiAvatar.Versions {
        var medium: ApiAvatar.Version? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> medium = nullableVersionAdapter.fromJson(reader)
                -1 -> {
                    // Keys other than medium are skipped along with their value, whatever its
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiAvatar.Versions(
            medium = medium,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAvatar.Versions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("medium")
        nullableVersionAdapter.toJson(writer, value_.medium)
        writer.endObject()
    }
}
