/*
 * Converts ApiBody.Meta, a page number and a last-page flag, between Kotlin and a JSON object
 * keyed page and last_page. Both keys are required: reading rejects JSON null for either one and
 * rejects an object that lacks either one.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiBody_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBody.Meta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("page", "last_page")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "page")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "lastPage")

    override fun toString(): String = "GeneratedJsonAdapter(ApiBody.Meta)"

    override fun fromJson(reader: JsonReader): ApiBody.Meta {
        // Nullable boxed locals mark a key not yet seen, since the Int and Boolean properties
        // themselves cannot be null.
        var page: Int? = null
        var lastPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                // Errors name both the Kotlin property and the JSON key, for example lastPage and
                // last_page, so a message points at the wire name.
                1 -> lastPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiBody.Meta(
            page = page ?: throw Util.missingProperty("page", "page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiBody.Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        // page is written as a JSON number and last_page as true or false, and both are written
        // every time.
        intAdapter.toJson(writer, value_.page)
        writer.name("last_page")
        booleanAdapter.toJson(writer, value_.lastPage)
        writer.endObject()
    }
}
