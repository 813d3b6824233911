/*
 * Converts ApiRideInquiryRequest to and from JSON with a required product_id string and required
 * origin and destination objects. Both locations use one Location adapter resolved from the Moshi
 * instance, so that adapter reads and writes the nested fields, and its rules on optional
 * coordinates and a required time apply to each location. fromJson accepts the keys in any order,
 * skips unknown ones, and checks presence only after the object closes. toJson writes the three
 * keys in a fixed order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiRideInquiryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideInquiryRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "origin", "destination")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * Looked up once under the origin name and reused for destination.
     */
    private val locationAdapter: JsonAdapter<ApiRideInquiryRequest.Location> = moshi.adapter(ApiRideInquiryRequest.Location::class.java, emptySet(), "origin")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideInquiryRequest)"

    override fun fromJson(reader: JsonReader): ApiRideInquiryRequest {
        var productId: String? = null
        var origin: ApiRideInquiryRequest.Location? = null
        var destination: ApiRideInquiryRequest.Location? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "product_id", reader)
                // A JSON null for either location fails here instead of producing a null Location.
                1 -> origin = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin", reader)
                2 -> destination = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination", "destination", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiRideInquiryRequest(
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiRideInquiryRequest?) {
        // Null is refused; wrap the adapter with nullSafe() to write it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("origin")
        locationAdapter.toJson(writer, value_.origin)
        writer.name("destination")
        locationAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }
}
