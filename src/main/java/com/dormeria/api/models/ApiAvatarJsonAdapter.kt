/*
 * Reads and writes ApiAvatar as a JSON object with one key, versions, and hands that key's value
 * to the adapter Moshi supplies for ApiAvatar.Versions. A missing versions key is not an error,
 * and neither is a null value: in both cases the field stays null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAvatarJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAvatar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("versions")

    private val nullableVersionsAdapter: JsonAdapter<ApiAvatar.Versions?> = moshi.adapter(ApiAvatar.Versions::class.java, emptySet(), "versions")

    override fun toString(): String = "GeneratedJsonAdapter(ApiAvatar)"

    override fun fromJson(reader: JsonReader): ApiAvatar {
        var versions: ApiAvatar.Versions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> versions = nullableVersionsAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for any key other than versions, so both that key and
                    // its whole value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiAvatar(
            versions = versions,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAvatar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versions")
        nullableVersionsAdapter.toJson(writer, value_.versions)
        writer.endObject()
    }
}
