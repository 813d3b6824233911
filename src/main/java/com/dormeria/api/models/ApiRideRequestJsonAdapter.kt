/*
 * Reads and writes ApiRideRequest as a JSON object with a product id, origin and destination
 * locations, a passenger list and optional booking options. fromJson gathers the keys in any order
 * into nullable locals and throws at once when a required one is null. After endObject it throws
 * for the first required one still unset, while booking_options may be null or absent. toJson
 * writes the five keys in options order and rejects a null request.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiRideRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideRequest>() {
    /**
     * The index order matters: "destination" is 2, which the when below routes to destination.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "origin", "destination", "passengers", "booking_options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * One ApiLocation adapter reads and writes both origin and destination.
     */
    private val apiLocationAdapter: JsonAdapter<ApiLocation> = moshi.adapter(ApiLocation::class.java, emptySet(), "origin")

    /**
     * A list adapter for ApiPassengerSelectionRequest elements; an empty array is accepted and
     * gives an empty list.
     */
    private val listOfApiPassengerSelectionRequestAdapter: JsonAdapter<List<ApiPassengerSelectionRequest>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiPassengerSelectionRequest::class.java), emptySet(), "passengers")

    private val nullableApiBookingOptionsAdapter: JsonAdapter<ApiBookingOptions?> = moshi.adapter(ApiBookingOptions::class.java, emptySet(), "bookingOptions")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideRequest)"

    override fun fromJson(reader: JsonReader): ApiRideRequest {
        var productId: String? = null
        var origin: ApiLocation? = null
        var destination: ApiLocation? = null
        var passengers: List<ApiPassengerSelectionRequest>? = null
        var bookingOptions: ApiBookingOptions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys reject a JSON null here and an absent key at construction, so both
                // checks must be kept in step when a member changes.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "product_id", reader)
                1 -> origin = apiLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin", reader)
                2 -> destination = apiLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination", "destination", reader)
                3 -> passengers = listOfApiPassengerSelectionRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers", "passengers", reader)
                // bookingOptions is the only member without a null check.
                4 -> bookingOptions = nullableApiBookingOptionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body without "destination" is read in full, then throws for destination after
        // productId and origin pass.
        return ApiRideRequest(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
            passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader),
            bookingOptions = bookingOptions,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("origin")
        apiLocationAdapter.toJson(writer, value_.origin)
        writer.name("destination")
        apiLocationAdapter.toJson(writer, value_.destination)
        writer.name("passengers")
        listOfApiPassengerSelectionRequestAdapter.toJson(writer, value_.passengers)
        // booking_options is written even when null; the writer's serializeNulls setting decides
        // whether the key appears.
        writer.name("booking_options")
        nullableApiBookingOptionsAdapter.toJson(writer, value_.bookingOptions)
        writer.endObject()
    }
}
