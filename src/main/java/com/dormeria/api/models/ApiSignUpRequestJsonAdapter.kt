/*
 * Converts ApiSignUpRequest to and from JSON with seven snake_case keys. Six are required: the two
 * name strings and all four booleans, so an absent flag is an error rather than a silent false.
 * Only email may be null or missing. fromJson collects values in nullable locals while walking the
 * object in any key order, then enforces presence after endObject. toJson writes every key in
 * declaration order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSignUpRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "email", "terms_accepted", "minimum_age_confirmed", "newsletter_enabled", "receipts_enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * javaPrimitiveType asks Moshi for the primitive boolean adapter, and this one instance serves
     * all four flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "termsAccepted")

    override fun toString(): String = "GeneratedJsonAdapter(ApiSignUpRequest)"

    override fun fromJson(reader: JsonReader): ApiSignUpRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        // The flags start as nullable locals, so a flag that never appeared stays distinct from
        // false until the presence checks below.
        var termsAccepted: Boolean? = null
        var minimumAgeConfirmed: Boolean? = null
        var newsletterEnabled: Boolean? = null
        var receiptsEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                // A JSON null for a flag throws instead of defaulting, so a request with
                // terms_accepted set to null is rejected during parsing.
                3 -> termsAccepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsAccepted", "terms_accepted", reader)
                4 -> minimumAgeConfirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimumAgeConfirmed", "minimum_age_confirmed", reader)
                5 -> newsletterEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsletterEnabled", "newsletter_enabled", reader)
                6 -> receiptsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptsEnabled", "receipts_enabled", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in argument order. With both first_name and terms_accepted absent,
        // the error reports first_name.
        return ApiSignUpRequest(
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            email = email,
            termsAccepted = termsAccepted ?: throw Util.missingProperty("termsAccepted", "terms_accepted", reader),
            minimumAgeConfirmed = minimumAgeConfirmed ?: throw Util.missingProperty("minimumAgeConfirmed", "minimum_age_confirmed", reader),
            newsletterEnabled = newsletterEnabled ?: throw Util.missingProperty("newsletterEnabled", "newsletter_enabled", reader),
            receiptsEnabled = receiptsEnabled ?: throw Util.missingProperty("receiptsEnabled", "receipts_enabled", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiSignUpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        // A null email is passed to writer.nullValue. With Moshi's default of serializeNulls off,
        // the email key is left out of the output.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("terms_accepted")
        // Each flag is written as a plain JSON boolean, false included.
        booleanAdapter.toJson(writer, value_.termsAccepted)
        writer.name("minimum_age_confirmed")
        booleanAdapter.toJson(writer, value_.minimumAgeConfirmed)
        writer.name("newsletter_enabled")
        booleanAdapter.toJson(writer, value_.newsletterEnabled)
        writer.name("receipts_enabled")
        booleanAdapter.toJson(writer, value_.receiptsEnabled)
        writer.endObject()
    }
}
