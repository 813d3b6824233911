/*
 * Converts ApiAvatar.Version to and from a JSON object holding one optional string, url, through
 * Moshi's String adapter. Unknown keys are skipped, and a missing or null url gives a Version
 * whose url is null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAvatar_VersionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAvatar.Version>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ApiAvatar.Version)"

    override fun fromJson(reader: JsonReader): ApiAvatar.Version {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If url appears twice, as in {"url":"a","url":"b"}, the later value wins because
                // each match overwrites the local.
                0 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiAvatar.Version(
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAvatar.Version?) {
        // Only the outer value is checked here; a null url inside it is passed on to the String
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
