/*
 * Reads and writes ApiArea with Moshi, using adapters fetched once in the constructor. fromJson
 * collects values into nullable locals, skips unknown keys, then requires type and coordinates.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiAreaJsonAdapter(moshi: Moshi) : JsonAdapter<ApiArea>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates", "address")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Built from the inside out: boxed Double for the list elements, wrapped in List four times to
     * match the nesting of polygons, rings, positions and numbers.
     */
    private val listOfListOfListOfListOfDoubleAdapter: JsonAdapter<List<List<List<List<Double>>>>> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)))), emptySet(), "coordinates")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    override fun toString(): String = "GeneratedJsonAdapter(ApiArea)"

    override fun fromJson(reader: JsonReader): ApiArea {
        var type: String? = null
        var coordinates: List<List<List<List<Double>>>>? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // A JSON null here fails at once; a coordinates key that is absent fails later,
                // when the area is built below.
                1 -> coordinates = listOfListOfListOfListOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                // address is the one optional field: null and absence both leave it null.
                2 -> address = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiArea(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
            address = address,
        )
    }

    /**
     * Writes the three keys in declaration order, nesting the coordinate arrays four deep, e.g.
     * [[[[13.4, 52.5]]]].
     */
    override fun toJson(writer: JsonWriter, value_: ApiArea?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("coordinates")
        listOfListOfListOfListOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
