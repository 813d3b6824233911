/*
 * Converts ApiClientInfo, nine optional strings for support contacts and policy links, to and from
 * a flat JSON object whose snake_case keys map one to one onto the camelCase properties. Reading
 * never fails because a key is absent or null; such a key simply leaves its field null. One
 * nullable String adapter serves every field.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiClientInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiClientInfo>() {
    /**
     * The position of each name in this list is the number selectName returns, so the when
     * branches below must follow the same order; inserting a key in the middle shifts every later
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("support_email", "support_phone_number", "support_website_url", "sms_phone_number", "help_url", "privacy_policy_url", "terms_of_service_url", "imprint_url", "distribution_url")

    /**
     * Resolved once with the first property's name but reused for all nine fields, since they all
     * have the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "supportEmail")

    override fun toString(): String = "GeneratedJsonAdapter(ApiClientInfo)"

    override fun fromJson(reader: JsonReader): ApiClientInfo {
        var supportEmail: String? = null
        var supportPhoneNumber: String? = null
        var supportWebsiteUrl: String? = null
        var smsPhoneNumber: String? = null
        var helpUrl: String? = null
        var privacyPolicyUrl: String? = null
        var termsOfServiceUrl: String? = null
        var imprintUrl: String? = null
        var distributionUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key imprint_url sits at position 7, so its value lands in
            // imprintUrl; a key not in the list returns -1.
            when (reader.selectName(options)) {
                0 -> supportEmail = nullableStringAdapter.fromJson(reader)
                1 -> supportPhoneNumber = nullableStringAdapter.fromJson(reader)
                2 -> supportWebsiteUrl = nullableStringAdapter.fromJson(reader)
                3 -> smsPhoneNumber = nullableStringAdapter.fromJson(reader)
                4 -> helpUrl = nullableStringAdapter.fromJson(reader)
                5 -> privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                6 -> termsOfServiceUrl = nullableStringAdapter.fromJson(reader)
                7 -> imprintUrl = nullableStringAdapter.fromJson(reader)
                8 -> distributionUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No checks follow the loop, unlike adapters with required fields, because every property
        // accepts null.
        return ApiClientInfo(
            supportEmail = supportEmail,
            supportPhoneNumber = supportPhoneNumber,
            supportWebsiteUrl = supportWebsiteUrl,
            smsPhoneNumber = smsPhoneNumber,
            helpUrl = helpUrl,
            privacyPolicyUrl = privacyPolicyUrl,
            termsOfServiceUrl = termsOfServiceUrl,
            imprintUrl = imprintUrl,
            distributionUrl = distributionUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiClientInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written in options order, even when their values are null.
        writer.beginObject()
        writer.name("support_email")
        nullableStringAdapter.toJson(writer, value_.supportEmail)
        writer.name("support_phone_number")
        nullableStringAdapter.toJson(writer, value_.supportPhoneNumber)
        writer.name("support_website_url")
        nullableStringAdapter.toJson(writer, value_.supportWebsiteUrl)
        writer.name("sms_phone_number")
        nullableStringAdapter.toJson(writer, value_.smsPhoneNumber)
        writer.name("help_url")
        nullableStringAdapter.toJson(writer, value_.helpUrl)
        writer.name("privacy_policy_url")
        nullableStringAdapter.toJson(writer, value_.privacyPolicyUrl)
        writer.name("terms_of_service_url")
        nullableStringAdapter.toJson(writer, value_.termsOfServiceUrl)
        writer.name("imprint_url")
        nullableStringAdapter.toJson(writer, value_.imprintUrl)
        writer.name("distribution_url")
        nullableStringAdapter.toJson(writer, value_.distributionUrl)
        writer.endObject()
    }
}
