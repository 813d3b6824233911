/*
 * Converts ApiOfferedSolution values to and from JSON objects with the keys type, id, bookable,
 * fare and hops. Each value goes through a Moshi adapter fetched once in the constructor. Reading
 * gathers values into local variables and builds the object only after the closing brace, failing
 * on null or absent keys for every field except fare.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiOfferedSolutionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiOfferedSolution>() {
    /**
     * The index of each name here must match the branches in fromJson, so "type" is 0 and "hops"
     * is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "bookable", "fare", "hops")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "bookable")

    private val nullableApiFareAdapter: JsonAdapter<ApiFare?> =
        moshi.adapter(ApiFare::class.java, emptySet(), "fare")

    /**
     * The list type is built as a parameterized List of Hop so that Moshi supplies an element
     * adapter for Hop.
     */
    private val listOfHopAdapter: JsonAdapter<List<ApiOfferedSolution.Hop>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiOfferedSolution.Hop::class.java), emptySet(),
            "hops")

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiOfferedSolution"})"

    override fun fromJson(reader: JsonReader): ApiOfferedSolution {
        reader.beginObject()
        var type: String? = null
        var id: String? = null
        var bookable: Boolean? = null
        var fare: ApiFare? = null
        var hops: List<ApiOfferedSolution.Hop>? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here with unexpectedNull, which is
                // a separate error from the missingProperty check for an absent key.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 ->
                    bookable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookable",
                        "bookable",
                        reader)
                // fare alone accepts a JSON null and stays null.
                3 -> fare = nullableApiFareAdapter.fromJson(reader)
                4 -> hops = listOfHopAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hops", "hops", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"x","id":"1","bookable":true} reaches this point with hops still
        // null, so missingProperty is thrown for hops.
        return ApiOfferedSolution(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            bookable = bookable ?: throw Util.missingProperty("bookable", "bookable", reader),
            fare = fare,
            hops = hops ?: throw Util.missingProperty("hops", "hops", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiOfferedSolution?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("bookable")
        booleanAdapter.toJson(writer, value_.bookable)

        // The fare key is named even when fare is null, and the null is passed to its adapter
        // unchanged.
        writer.name("fare")
        nullableApiFareAdapter.toJson(writer, value_.fare)

        writer.name("hops")
        listOfHopAdapter.toJson(writer, value_.hops)

        writer.endObject()
    }
}
