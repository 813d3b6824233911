/*
 * Decodes and encodes the RequiresAction case of ApiFailedPaymentResponse as an object holding
 * "client_secret". That key must be present and non-null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiFailedPaymentResponse_RequiresActionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFailedPaymentResponse.RequiresAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_secret")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientSecret")

    override fun toString(): String = "GeneratedJsonAdapter(ApiFailedPaymentResponse.RequiresAction)"

    override fun fromJson(reader: JsonReader): ApiFailedPaymentResponse.RequiresAction {
        var clientSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null client_secret throws here. If the key repeats, the last value wins.
                0 -> clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret", "client_secret", reader)
                -1 -> {
                    // When the polymorphic factory for ApiFailedPaymentResponse hands an object
                    // here, its "type" key is not in options and is skipped by this branch.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiFailedPaymentResponse.RequiresAction(
            clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiFailedPaymentResponse.RequiresAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No "type" key is written here. The polymorphic factory writes the label itself before
        // these fields.
        writer.beginObject()
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.endObject()
    }
}
