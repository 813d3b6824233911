/*
 * Converts an ApiPersonalDiscountPurchaseRequest to and from a JSON object with the keys
 * personal_discount_type_id, payment_method and paypal_secure_element. fromJson reads the keys in
 * any order into nullable locals, and only after the object has closed does it build the request
 * and check that the two required values arrived. toJson writes the three keys back in the same
 * order as options. The three member adapters are looked up from the Moshi instance once, when
 * this adapter is built, and are reused by every call.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPersonalDiscountPurchaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPersonalDiscountPurchaseRequest>() {
    /**
     * The when branches in fromJson test these keys by position, 0 to 2, so reordering or
     * inserting a key here means renumbering those branches and keeping the name calls in toJson
     * in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personal_discount_type_id", "payment_method", "paypal_secure_element")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "personalDiscountTypeId")

    private val apiPaymentMethodAdapter: JsonAdapter<ApiPaymentMethod> = moshi.adapter(ApiPaymentMethod::class.java, emptySet(), "paymentMethod")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paypalSecureElement")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPersonalDiscountPurchaseRequest)"

    override fun fromJson(reader: JsonReader): ApiPersonalDiscountPurchaseRequest {
        var personalDiscountTypeId: String? = null
        var paymentMethod: ApiPaymentMethod? = null
        var paypalSecureElement: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key sent as JSON null fails here, while it is being read. A required
                // key that never appears fails only after the loop, in the constructor call below.
                0 -> personalDiscountTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personalDiscountTypeId", "personal_discount_type_id", reader)
                1 -> paymentMethod = apiPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
                // An explicit null and a missing paypal_secure_element both leave the value null,
                // so after reading the two cases cannot be told apart.
                2 -> paypalSecureElement = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiPersonalDiscountPurchaseRequest(
            personalDiscountTypeId = personalDiscountTypeId ?: throw Util.missingProperty("personalDiscountTypeId", "personal_discount_type_id", reader),
            paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "payment_method", reader),
            paypalSecureElement = paypalSecureElement,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPersonalDiscountPurchaseRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personal_discount_type_id")
        stringAdapter.toJson(writer, value_.personalDiscountTypeId)
        writer.name("payment_method")
        apiPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("paypal_secure_element")
        nullableStringAdapter.toJson(writer, value_.paypalSecureElement)
        writer.endObject()
    }
}
