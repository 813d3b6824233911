/*
 * Converts ApiPassengersUpdateRequest to and from JSON: a required passengers array plus optional
 * ride_version, fare_version and paypal_secure_element. The list adapter is built from a
 * parameterized List<ApiPassengerSelectionRequest> type, so each element goes through the adapter
 * Moshi returns for ApiPassengerSelectionRequest. Only passengers is checked on decode. The other
 * three stay null when they are absent or JSON null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiPassengersUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPassengersUpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("passengers", "ride_version", "fare_version", "paypal_secure_element")

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would lose, so
     * elements decode as ApiPassengerSelectionRequest rather than as untyped values.
     */
    private val listOfApiPassengerSelectionRequestAdapter: JsonAdapter<List<ApiPassengerSelectionRequest>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiPassengerSelectionRequest::class.java), emptySet(), "passengers")

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts JSON null; one instance
     * serves both ride_version and fare_version.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rideVersion")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paypalSecureElement")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPassengersUpdateRequest)"

    override fun fromJson(reader: JsonReader): ApiPassengersUpdateRequest {
        var passengers: List<ApiPassengerSelectionRequest>? = null
        var rideVersion: Int? = null
        var fareVersion: Int? = null
        var paypalSecureElement: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a missing key or JSON
                // null fails.
                0 -> passengers = listOfApiPassengerSelectionRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers", "passengers", reader)
                1 -> rideVersion = nullableIntAdapter.fromJson(reader)
                2 -> fareVersion = nullableIntAdapter.fromJson(reader)
                3 -> paypalSecureElement = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiPassengersUpdateRequest(
            passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader),
            rideVersion = rideVersion,
            fareVersion = fareVersion,
            paypalSecureElement = paypalSecureElement,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPassengersUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passengers")
        listOfApiPassengerSelectionRequestAdapter.toJson(writer, value_.passengers)
        writer.name("ride_version")
        // A null version is handed to the writer as null, so a request without versions writes
        // these keys as null or omits them, depending on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.rideVersion)
        writer.name("fare_version")
        nullableIntAdapter.toJson(writer, value_.fareVersion)
        writer.name("paypal_secure_element")
        nullableStringAdapter.toJson(writer, value_.paypalSecureElement)
        writer.endObject()
    }
}
