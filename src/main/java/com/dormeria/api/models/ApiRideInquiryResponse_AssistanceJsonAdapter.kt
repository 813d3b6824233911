/*
 * Reads and writes ApiRideInquiryResponse.Assistance as a JSON object with "title", "text" and
 * "href". title and text must be present and non-null, while href may be null or absent. fromJson
 * gathers the keys in any order and checks the required ones only after the object closes.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideInquiryResponse_AssistanceJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideInquiryResponse.Assistance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "href")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Uses the same String type as stringAdapter but is typed nullable, so a JSON null for href is
     * kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "href")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideInquiryResponse.Assistance)"

    override fun fromJson(reader: JsonReader): ApiRideInquiryResponse.Assistance {
        var title: String? = null
        var text: String? = null
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                // There is no null check here, so a null href and a missing href both give a null
                // property.
                2 -> href = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiRideInquiryResponse.Assistance(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            href = href,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideInquiryResponse.Assistance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("href")
        // A null href goes to nullValue; the writer's serializeNulls setting decides whether the
        // key then appears as null or is dropped.
        nullableStringAdapter.toJson(writer, value_.href)
        writer.endObject()
    }
}
