/*
 * Reads and writes ApiLogPayUrlRequest as a JSON object whose only known key, payment_method_type,
 * holds an ApiLogPayType. The enum value is delegated to whatever adapter the Moshi instance
 * returns for ApiLogPayType, so that adapter decides how values are spelled and how unknown ones
 * are treated. fromJson throws a data exception when the key is absent or its value decodes to
 * null. All other keys are skipped.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiLogPayUrlRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiLogPayUrlRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment_method_type")

    /**
     * The third argument only labels the property in Moshi's error message if no adapter for
     * ApiLogPayType can be found.
     */
    private val apiLogPayTypeAdapter: JsonAdapter<ApiLogPayType> = moshi.adapter(ApiLogPayType::class.java, emptySet(), "paymentMethodType")

    override fun toString(): String = "GeneratedJsonAdapter(ApiLogPayUrlRequest)"

    override fun fromJson(reader: JsonReader): ApiLogPayUrlRequest {
        var paymentMethodType: ApiLogPayType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentMethodType = apiLogPayTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodType", "payment_method_type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiLogPayUrlRequest(
            paymentMethodType = paymentMethodType ?: throw Util.missingProperty("paymentMethodType", "payment_method_type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiLogPayUrlRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method_type")
        apiLogPayTypeAdapter.toJson(writer, value_.paymentMethodType)
        writer.endObject()
    }
}
