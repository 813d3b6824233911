/*
 * Converts an ApiPhoneVerificationRequest to and from a JSON object with phone_number and
 * us_data_transfer_approved. fromJson collects the keys in any order into locals and checks for
 * the required phone number only once the object has ended. toJson always emits both keys, phone
 * number first.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPhoneVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPhoneVerificationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "us_data_transfer_approved")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * Boolean's object type is used so this adapter can yield null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "usDataTransferApproved")

    override fun toString(): String = "GeneratedJsonAdapter(ApiPhoneVerificationRequest)"

    override fun fromJson(reader: JsonReader): ApiPhoneVerificationRequest {
        var phoneNumber: String? = null
        var usDataTransferApproved: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"phone_number":"+4915112345678","locale":"de"}, locale gets -1 and is skipped,
            // and usDataTransferApproved stays null.
            when (reader.selectName(options)) {
                0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                1 -> usDataTransferApproved = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor's default for usDataTransferApproved is never relied on, because the
        // value read is always passed explicitly; an absent key still gives null, the same value
        // as that default.
        return ApiPhoneVerificationRequest(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
            usDataTransferApproved = usDataTransferApproved,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiPhoneVerificationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("us_data_transfer_approved")
        nullableBooleanAdapter.toJson(writer, value_.usDataTransferApproved)
        writer.endObject()
    }
}
