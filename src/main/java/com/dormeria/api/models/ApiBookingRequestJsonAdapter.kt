/*
 * Reads and writes ApiBookingRequest as JSON, mapping snake_case keys onto its four properties.
 * fromJson matches each incoming key against the options table by position and collects the values
 * in locals. It builds the object only after the whole JSON object has been read. toJson writes
 * the keys in a fixed order. The per-type adapters are fetched once from the Moshi instance at
 * construction and shared by both directions, with the string adapter serving two fields.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiBookingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiBookingRequest>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson: 0 is ride_version and 3 is paypal_secure_element.
     */
    private val `options`: JsonReader.Options = JsonReader.Options.of("ride_version",
            "solution_id", "payment_method", "paypal_secure_element")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "rideVersion")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "solutionId")

    private val nullableApiPaymentMethodAdapter: JsonAdapter<ApiPaymentMethod?> =
            moshi.adapter(ApiPaymentMethod::class.java, emptySet(), "paymentMethod")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ApiBookingRequest").append(')') }

    override fun fromJson(reader: JsonReader): ApiBookingRequest {
        var rideVersion: Int? = null
        var solutionId: String? = null
        var paymentMethod: ApiPaymentMethod? = null
        var paypalSecureElement: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rideVersion = intAdapter.fromJson(reader)
                    // An explicit JSON null for ride_version is rejected here. A missing key is
                    // caught separately when the object is built.
                    if (rideVersion == null) {
                        throw Util.unexpectedNull("rideVersion", "ride_version", reader)
                    }
                }
                1 -> solutionId = nullableStringAdapter.fromJson(reader)
                2 -> paymentMethod = nullableApiPaymentMethodAdapter.fromJson(reader)
                // Reuses the string adapter because both fields are nullable strings.
                3 -> paypalSecureElement = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // rideVersion has no default, so an absent ride_version fails here. The other three fields
        // stay null when their keys are absent.
        return ApiBookingRequest(
            rideVersion = rideVersion ?: throw Util.missingProperty("rideVersion", "ride_version",
                    reader),
            solutionId = solutionId,
            paymentMethod = paymentMethod,
            paypalSecureElement = paypalSecureElement
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiBookingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride_version")
        intAdapter.toJson(writer, value_.rideVersion)
        writer.name("solution_id")
        nullableStringAdapter.toJson(writer, value_.solutionId)
        writer.name("payment_method")
        nullableApiPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("paypal_secure_element")
        nullableStringAdapter.toJson(writer, value_.paypalSecureElement)
        writer.endObject()
    }
}
