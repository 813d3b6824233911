/*
 * Reads and writes ApiAnnouncement with Moshi. fromJson walks the object key by key, matches each
 * name against options, reads the value with the adapter for its type, then builds the
 * announcement once the object ends. toJson writes the six fields back under their JSON names. The
 * constructor fetches the adapters from the Moshi instance once, and every call reuses them.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAnnouncementJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAnnouncement>() {
    /**
     * selectName returns the index of a name in this list or -1, so the order here must match the
     * branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "severity", "title", "text", "show_on_every_app_start", "additional_information_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val severityAdapter: JsonAdapter<ApiAnnouncement.Severity> = moshi.adapter(ApiAnnouncement.Severity::class.java, emptySet(), "severity")

    /**
     * Primitive boolean: a JSON null for show_on_every_app_start fails parsing rather than
     * becoming null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showOnEveryAppStart")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "additionalInformationUrl")

    override fun toString(): String = "GeneratedJsonAdapter(ApiAnnouncement)"

    /**
     * Locals start null so a key that never appears can be told from one that did; a repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ApiAnnouncement {
        var id: String? = null
        var severity: ApiAnnouncement.Severity? = null
        var title: String? = null
        var text: String? = null
        var showOnEveryAppStart: Boolean? = null
        var additionalInformationUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> severity = severityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("severity", "severity", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                4 -> showOnEveryAppStart = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOnEveryAppStart", "show_on_every_app_start", reader)
                5 -> additionalInformationUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped, name and value, so new server fields do not break
                    // parsing; an extra "x":1 lands here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is absent throws here: an object without text ends in a
        // missingProperty error, while a missing additional_information_url just gives null.
        return ApiAnnouncement(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            severity = severity ?: throw Util.missingProperty("severity", "severity", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            showOnEveryAppStart = showOnEveryAppStart ?: throw Util.missingProperty("showOnEveryAppStart", "show_on_every_app_start", reader),
            additionalInformationUrl = additionalInformationUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiAnnouncement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("severity")
        severityAdapter.toJson(writer, value_.severity)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("show_on_every_app_start")
        booleanAdapter.toJson(writer, value_.showOnEveryAppStart)
        writer.name("additional_information_url")
        // A null URL is written as a null value; Moshi's writer leaves the key out unless
        // serializeNulls is on.
        nullableStringAdapter.toJson(writer, value_.additionalInformationUrl)
        writer.endObject()
    }
}
