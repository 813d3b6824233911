/*
 * Converts ApiStripeSetupIntentRequest to and from a one-key JSON object. The payment_method_type
 * value is handed to whatever ApiStripeType adapter the Moshi instance provides. fromJson ignores
 * other keys and requires this one to be present and non-null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiStripeSetupIntentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiStripeSetupIntentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_method_type")

    /**
     * The looked-up adapter, not this class, decides how CARD and SEPA_DEBIT appear on the wire.
     */
    private val apiStripeTypeAdapter: JsonAdapter<ApiStripeType> = moshi.adapter(ApiStripeType::class.java, emptySet(), "paymentMethodType")

    override fun toString(): String = "GeneratedJsonAdapter(ApiStripeSetupIntentRequest)"

    override fun fromJson(reader: JsonReader): ApiStripeSetupIntentRequest {
        var paymentMethodType: ApiStripeType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws immediately. A missing key throws only after the whole object
                // has been read, through missingProperty.
                0 -> paymentMethodType = apiStripeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodType", "payment_method_type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiStripeSetupIntentRequest(
            paymentMethodType = paymentMethodType ?: throw Util.missingProperty("paymentMethodType", "payment_method_type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiStripeSetupIntentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method_type")
        // The key is always written, because paymentMethodType is non-null.
        apiStripeTypeAdapter.toJson(writer, value_.paymentMethodType)
        writer.endObject()
    }
}
