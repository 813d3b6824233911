/*
 * Converts ApiPassengerSelectionRequest to and from a JSON object holding a passenger type, five
 * boolean flags and optional first and last names. Three adapters are fetched once in the
 * constructor and shared: one for ApiPassengerType, one primitive boolean adapter for all five
 * flags and one nullable string adapter for both names. fromJson gathers each key into a nullable
 * local in any order. It then requires type and every flag but lets the names stay null. toJson
 * names all eight keys in a fixed order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPassengerSelectionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPassengerSelectionRequest>() {
    /**
     * Each name's position here is the index selectName returns, so reordering this list means
     * renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "wheelchair", "bahncard", "walker", "public_transport_ticket", "blue_badge", "first_name", "last_name")

    private val apiPassengerTypeAdapter: JsonAdapter<ApiPassengerType> = moshi.adapter(ApiPassengerType::class.java, emptySet(), "type")

    /**
     * Fetched under the name wheelchair but also used for bahncard, walker,
     * public_transport_ticket and blue_badge; the name only labels lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "wheelchair")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPassengerSelectionRequest)"

    override fun fromJson(reader: JsonReader): ApiPassengerSelectionRequest {
        var type: ApiPassengerType? = null
        var wheelchair: Boolean? = null
        var bahncard: Boolean? = null
        var walker: Boolean? = null
        var publicTransportTicket: Boolean? = null
        // The local is spelled bluebadge while the JSON key is blue_badge, and error messages
        // carry both spellings.
        var bluebadge: Boolean? = null
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // type must be present and non-null; the ApiPassengerType adapter decides how an
                // unrecognised passenger type string decodes.
                0 -> type = apiPassengerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> wheelchair = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wheelchair", "wheelchair", reader)
                2 -> bahncard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bahncard", "bahncard", reader)
                3 -> walker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walker", "walker", reader)
                4 -> publicTransportTicket = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicTransportTicket", "public_transport_ticket", reader)
                5 -> bluebadge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bluebadge", "blue_badge", reader)
                // No null check here: a JSON null or an absent first_name leaves firstName null,
                // unlike the flags, which must be present and non-null.
                6 -> firstName = nullableStringAdapter.fromJson(reader)
                7 -> lastName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiPassengerSelectionRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            wheelchair = wheelchair ?: throw Util.missingProperty("wheelchair", "wheelchair", reader),
            bahncard = bahncard ?: throw Util.missingProperty("bahncard", "bahncard", reader),
            walker = walker ?: throw Util.missingProperty("walker", "walker", reader),
            publicTransportTicket = publicTransportTicket ?: throw Util.missingProperty("publicTransportTicket", "public_transport_ticket", reader),
            bluebadge = bluebadge ?: throw Util.missingProperty("bluebadge", "blue_badge", reader),
            firstName = firstName,
            lastName = lastName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPassengerSelectionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        apiPassengerTypeAdapter.toJson(writer, value_.type)
        writer.name("wheelchair")
        booleanAdapter.toJson(writer, value_.wheelchair)
        writer.name("bahncard")
        booleanAdapter.toJson(writer, value_.bahncard)
        writer.name("walker")
        booleanAdapter.toJson(writer, value_.walker)
        writer.name("public_transport_ticket")
        booleanAdapter.toJson(writer, value_.publicTransportTicket)
        writer.name("blue_badge")
        booleanAdapter.toJson(writer, value_.bluebadge)
        writer.name("first_name")
        // A null name reaches the writer as a null value, which it writes as JSON null or drops
        // together with the key when it does not serialize nulls.
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
