/*
 * Converts ApiPaymentMethod to and from a JSON object in which payment_method_type is the only
 * required key. The remaining keys are optional and stay null when absent. Five string fields
 * share one nullable string adapter, and type has its own nullable adapter for
 * ApiPaymentMethod.Type. Neither direction checks that the fields fit together, e.g. a CASH method
 * carrying an id passes through as is.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPaymentMethod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_method_type", "id", "type", "brand", "last4", "expiration", "email")

    private val apiPaymentMethodTypeAdapter: JsonAdapter<ApiPaymentMethodType> = moshi.adapter(ApiPaymentMethodType::class.java, emptySet(), "paymentMethodType")

    /**
     * Fetched under the name id but reused for brand, last4, expiration and email.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Nullable, so a JSON null or a missing type leaves type null; how an unknown type string
     * decodes is up to this adapter and the factories registered with Moshi.
     */
    private val nullableTypeAdapter: JsonAdapter<ApiPaymentMethod.Type?> = moshi.adapter(ApiPaymentMethod.Type::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPaymentMethod)"

    override fun fromJson(reader: JsonReader): ApiPaymentMethod {
        var paymentMethodType: ApiPaymentMethodType? = null
        var id: String? = null
        var type: ApiPaymentMethod.Type? = null
        var brand: String? = null
        var last4: String? = null
        var expiration: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This is the only branch that throws on null, so a body with just
                // payment_method_type set decodes with every other field null.
                0 -> paymentMethodType = apiPaymentMethodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodType", "payment_method_type", reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableTypeAdapter.fromJson(reader)
                3 -> brand = nullableStringAdapter.fromJson(reader)
                4 -> last4 = nullableStringAdapter.fromJson(reader)
                5 -> expiration = nullableStringAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor receives the locals directly, so a missing optional key becomes null
        // rather than going through the parameter defaults, which are null too.
        return ApiPaymentMethod(
            paymentMethodType = paymentMethodType ?: throw Util.missingProperty("paymentMethodType", "payment_method_type", reader),
            id = id,
            type = type,
            brand = brand,
            last4 = last4,
            expiration = expiration,
            email = email,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method_type")
        apiPaymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("id")
        // Every optional field is named even when null, so the writer receives six null entries
        // for a method that has only its kind set.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("last4")
        nullableStringAdapter.toJson(writer, value_.last4)
        writer.name("expiration")
        nullableStringAdapter.toJson(writer, value_.expiration)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
