/*
 * Converts ApiPurchasingCreditPackage to and from JSON with the keys cost, value, payment_method
 * and paypal_secure_element. cost and value share one primitive int adapter, payment_method goes
 * through the adapter Moshi resolves for ApiPaymentMethod, and paypal_secure_element goes through
 * a null-accepting string adapter. fromJson fills nullable locals in any key order and skips
 * unknown keys. Only after the object closes does it check that the three required fields were
 * present. toJson writes all four keys in a fixed order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPurchasingCreditPackageJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPurchasingCreditPackage>() {
    /**
     * Positions here are the indices matched in fromJson: cost is 0, value 1, payment_method 2 and
     * paypal_secure_element 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cost", "value", "payment_method", "paypal_secure_element")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "cost")

    private val apiPaymentMethodAdapter: JsonAdapter<ApiPaymentMethod> = moshi.adapter(ApiPaymentMethod::class.java, emptySet(), "paymentMethod")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paypalSecureElement")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPurchasingCreditPackage)"

    override fun fromJson(reader: JsonReader): ApiPurchasingCreditPackage {
        var cost: Int? = null
        var value: Int? = null
        var paymentMethod: ApiPaymentMethod? = null
        var paypalSecureElement: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
                1 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
                2 -> paymentMethod = apiPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                // Only paypal_secure_element may be absent or a JSON null; in either case it stays
                // null in the result.
                3 -> paypalSecureElement = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body missing "payment_method" fails here with missingProperty even when cost and value
        // were read.
        return ApiPurchasingCreditPackage(
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
            value = value ?: throw Util.missingProperty("value", "value", reader),
            paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
            paypalSecureElement = paypalSecureElement,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPurchasingCreditPackage?) {
        // Null is refused; wrap the adapter with nullSafe() to write it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost")
        intAdapter.toJson(writer, value_.cost)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("payment_method")
        apiPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("paypal_secure_element")
        nullableStringAdapter.toJson(writer, value_.paypalSecureElement)
        writer.endObject()
    }
}
