/*
 * Converts ApiPaymentMethodRequest to and from a JSON object with a required type and three
 * optional strings: stripe_payment_method_id, paypal_nonce and paypal_device_data. The type uses
 * the adapter Moshi returns for ApiPaymentMethod.Type, the same enum that ApiPaymentMethod uses.
 * No branch checks which optional strings go with which type. Any mix of nulls and values is
 * therefore read and written unchanged.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPaymentMethodRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPaymentMethodRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "stripe_payment_method_id", "paypal_nonce", "paypal_device_data")

    private val typeAdapter: JsonAdapter<ApiPaymentMethod.Type> = moshi.adapter(ApiPaymentMethod.Type::class.java, emptySet(), "type")

    /**
     * Named stripePaymentMethodId for lookup errors, yet it also reads and writes paypal_nonce and
     * paypal_device_data.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "stripePaymentMethodId")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPaymentMethodRequest)"

    override fun fromJson(reader: JsonReader): ApiPaymentMethodRequest {
        var type: ApiPaymentMethod.Type? = null
        var stripePaymentMethodId: String? = null
        var paypalNonce: String? = null
        var paypalDeviceData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the nullable type in ApiPaymentMethodJsonAdapter, type is required here:
                // JSON null throws at this point, and a missing key throws once the object has
                // been read.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> stripePaymentMethodId = nullableStringAdapter.fromJson(reader)
                2 -> paypalNonce = nullableStringAdapter.fromJson(reader)
                3 -> paypalDeviceData = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The three strings are passed as read, e.g. a PAYPAL type with only
        // stripe_payment_method_id set is still built.
        return ApiPaymentMethodRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            stripePaymentMethodId = stripePaymentMethodId,
            paypalNonce = paypalNonce,
            paypalDeviceData = paypalDeviceData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPaymentMethodRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // type is non-null in the data class, so this adapter is always handed a value.
        typeAdapter.toJson(writer, value_.type)
        writer.name("stripe_payment_method_id")
        nullableStringAdapter.toJson(writer, value_.stripePaymentMethodId)
        writer.name("paypal_nonce")
        nullableStringAdapter.toJson(writer, value_.paypalNonce)
        writer.name("paypal_device_data")
        nullableStringAdapter.toJson(writer, value_.paypalDeviceData)
        writer.endObject()
    }
}
