/*
 * Converts ApiRedeemedPromoCode to and from JSON with the keys id, code, title, description, url
 * and created_at. The required strings share one non-null string adapter, and the optional
 * description and url share a null-accepting one. created_at goes through the Instant adapter
 * registered with the Moshi instance, which decides its JSON form. fromJson collects values in any
 * key order, skips unknown keys, and checks the required fields only after closing the object.
 * toJson emits all six keys in a fixed order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class ApiRedeemedPromoCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRedeemedPromoCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "title", "description", "url", "created_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Moshi has no built-in adapter for this platform type, so this lookup fails at construction
     * unless an Instant adapter is registered.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRedeemedPromoCode)"

    override fun fromJson(reader: JsonReader): ApiRedeemedPromoCode {
        var id: String? = null
        var code: String? = null
        var title: String? = null
        var description: String? = null
        var url: String? = null
        var createdAt: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id, code, title and created_at reject a JSON null at once; description and url
                // accept it and stay null.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                5 -> createdAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required key fails here; an object with id, code and title but no created_at
        // raises missingProperty("createdAt", "created_at").
        return ApiRedeemedPromoCode(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            url = url,
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRedeemedPromoCode?) {
        // Null is refused; wrap the adapter with nullSafe() to write it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("created_at")
        instantAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
