/*
 * Converts ApiBoundingBox, a pair of ApiPoint corners called min and max, to and from a JSON
 * object; both keys are required and must be non-null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiBoundingBoxJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBoundingBox>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * One ApiPoint adapter serves both min and max because they share a type.
     */
    private val apiPointAdapter: JsonAdapter<ApiPoint> = moshi.adapter(ApiPoint::class.java, emptySet(), "min")

    override fun toString(): String = "GeneratedJsonAdapter(ApiBoundingBox)"

    override fun fromJson(reader: JsonReader): ApiBoundingBox {
        var min: ApiPoint? = null
        var max: ApiPoint? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = apiPointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                // Keys may come in either order; selectName matches by name, so {"max":…,"min":…}
                // fills the same fields.
                1 -> max = apiPointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing min or max fails here, after the whole object has been consumed.
        return ApiBoundingBox(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiBoundingBox?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        apiPointAdapter.toJson(writer, value_.min)
        writer.name("max")
        apiPointAdapter.toJson(writer, value_.max)
        // min is always written before max, whatever order they were read in.
        writer.endObject()
    }
}
