/*
 * Reads and writes the ApiBody envelope, an object with data of a caller-chosen type T and an
 * optional meta. The constructor takes the single type argument and asks Moshi for an adapter for
 * it, so one instance serves one concrete T.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Moshi generated adapter; [types] holds the type argument of the envelope, e.g. ApiRideResponse
 * for ApiBody<ApiRideResponse>.
 */
class ApiBodyJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiBody<T>>() {
    init {
        // Exactly one type argument is accepted, matching ApiBody's single parameter T; any other
        // count fails at construction.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    private val nullableMetaAdapter: JsonAdapter<ApiBody.Meta?> = moshi.adapter(ApiBody.Meta::class.java, emptySet(), "meta")

    override fun toString(): String = "GeneratedJsonAdapter(ApiBody)"

    override fun fromJson(reader: JsonReader): ApiBody<T> {
        var data: T? = null
        // dataSet tells an absent data key apart from one that is present but read as null, since
        // data alone cannot show the difference.
        var dataSet = false
        var meta: ApiBody.Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = tNullableAnyAdapter.fromJson(reader)
                    dataSet = true
                }
                1 -> meta = nullableMetaAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an absent data key is rejected; a data value that the T adapter reads as null is
        // kept and cast to T.
        if (!dataSet) throw Util.missingProperty("data", "data", reader)
        @Suppress("UNCHECKED_CAST")
        return ApiBody(
            data = data as T,
            meta = meta,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiBody<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.name("meta")
        nullableMetaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
