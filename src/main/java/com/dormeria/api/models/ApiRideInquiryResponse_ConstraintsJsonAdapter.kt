/*
 * Reads and writes ApiRideInquiryResponse.Constraints, a JSON object whose five members are all
 * optional: an area and four counts. fromJson never fails for a missing or null member and just
 * leaves that property null, so an empty object {} yields a Constraints with every property null.
 * Unknown keys are skipped. toJson always emits all five keys in the same order as options.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideInquiryResponse_ConstraintsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideInquiryResponse.Constraints>() {
    /**
     * The index order fixes the branches below; for example "max_walkers" matches 3, which fills
     * maxWalkers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("area", "max_passengers", "max_wheelchairs", "max_walkers", "max_storage_spaces")

    private val nullableApiAreaAdapter: JsonAdapter<ApiArea?> = moshi.adapter(ApiArea::class.java, emptySet(), "area")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can come back as null;
     * this one adapter serves all four counts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxPassengers")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideInquiryResponse.Constraints)"

    override fun fromJson(reader: JsonReader): ApiRideInquiryResponse.Constraints {
        var area: ApiArea? = null
        var maxPassengers: Int? = null
        var maxWheelchairs: Int? = null
        var maxWalkers: Int? = null
        var maxStorageSpaces: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> area = nullableApiAreaAdapter.fromJson(reader)
                1 -> maxPassengers = nullableIntAdapter.fromJson(reader)
                2 -> maxWheelchairs = nullableIntAdapter.fromJson(reader)
                3 -> maxWalkers = nullableIntAdapter.fromJson(reader)
                4 -> maxStorageSpaces = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no missingProperty checks, because every property accepts the null left by an
        // absent key.
        return ApiRideInquiryResponse.Constraints(
            area = area,
            maxPassengers = maxPassengers,
            maxWheelchairs = maxWheelchairs,
            maxWalkers = maxWalkers,
            maxStorageSpaces = maxStorageSpaces,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideInquiryResponse.Constraints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        nullableApiAreaAdapter.toJson(writer, value_.area)
        writer.name("max_passengers")
        nullableIntAdapter.toJson(writer, value_.maxPassengers)
        writer.name("max_wheelchairs")
        nullableIntAdapter.toJson(writer, value_.maxWheelchairs)
        writer.name("max_walkers")
        nullableIntAdapter.toJson(writer, value_.maxWalkers)
        writer.name("max_storage_spaces")
        nullableIntAdapter.toJson(writer, value_.maxStorageSpaces)
        writer.endObject()
    }
}
