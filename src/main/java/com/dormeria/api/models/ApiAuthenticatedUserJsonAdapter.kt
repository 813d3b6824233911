/*
 * Reads and writes ApiAuthenticatedUser with Moshi. Five adapters, one per Kotlin type, serve all
 * eighteen fields. fromJson reads each known key into a nullable local, skips unknown ones and
 * builds the user after the object closes; it fails on any required field that is null or absent.
 * toJson writes all eighteen keys in the model's order, including access_token.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiAuthenticatedUserJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAuthenticatedUser>() {
    /**
     * Eighteen names with indexes 0 to 17; each branch of fromJson's when takes the field at that
     * position here, so adding a key means keeping both lists in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "first_name", "last_name", "email", "email_confirmed", "phone_number", "customer_id", "referral_code", "remaining_referrals", "has_redeemed_referral_code", "has_logpay_account", "terms_accepted", "tracking_enabled", "newsletter_enabled", "receipts_enabled", "marketing_enabled", "access_token")

    /**
     * Shared by id and phoneNumber, the two required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Reads version and remainingReferrals; a fractional number such as 2.5 fails instead of being
     * rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "version")

    /**
     * Serves the six optional strings: firstName, lastName, email, customerId, referralCode and
     * accessToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Primitive boolean for the six required flags, so a JSON null in any of them fails parsing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "emailConfirmed")

    /**
     * Boxed Boolean, so trackingEnabled and marketingEnabled can hold null, which the model treats
     * as not yet answered.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "trackingEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(ApiAuthenticatedUser)"

    /**
     * Example: an object holding only "id":"u1", "version":3 and "phone_number":"p" fails at
     * emailConfirmed, the first required field checked after those that is missing.
     */
    override fun fromJson(reader: JsonReader): ApiAuthenticatedUser {
        var id: String? = null
        var version: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var emailConfirmed: Boolean? = null
        var phoneNumber: String? = null
        var customerId: String? = null
        var referralCode: String? = null
        var remainingReferrals: Int? = null
        var hasRedeemedReferralCode: Boolean? = null
        var hasLogPayAccount: Boolean? = null
        var termsAccepted: Boolean? = null
        var trackingEnabled: Boolean? = null
        var newsletterEnabled: Boolean? = null
        var receiptsEnabled: Boolean? = null
        var marketingEnabled: Boolean? = null
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> emailConfirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailConfirmed", "email_confirmed", reader)
                6 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                7 -> customerId = nullableStringAdapter.fromJson(reader)
                8 -> referralCode = nullableStringAdapter.fromJson(reader)
                9 -> remainingReferrals = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingReferrals", "remaining_referrals", reader)
                10 -> hasRedeemedReferralCode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasRedeemedReferralCode", "has_redeemed_referral_code", reader)
                11 -> hasLogPayAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLogPayAccount", "has_logpay_account", reader)
                12 -> termsAccepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsAccepted", "terms_accepted", reader)
                // An explicit null and a missing key both leave trackingEnabled null; this adapter
                // cannot tell them apart.
                13 -> trackingEnabled = nullableBooleanAdapter.fromJson(reader)
                14 -> newsletterEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsletterEnabled", "newsletter_enabled", reader)
                15 -> receiptsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptsEnabled", "receipts_enabled", reader)
                16 -> marketingEnabled = nullableBooleanAdapter.fromJson(reader)
                // Optional: if the key is absent, accessToken stays null without error.
                17 -> accessToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Skipping unknown keys lets the server add fields without breaking this
                    // parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so the error names the first missing one,
        // e.g. version before phoneNumber.
        return ApiAuthenticatedUser(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            firstName = firstName,
            lastName = lastName,
            email = email,
            emailConfirmed = emailConfirmed ?: throw Util.missingProperty("emailConfirmed", "email_confirmed", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
            customerId = customerId,
            referralCode = referralCode,
            remainingReferrals = remainingReferrals ?: throw Util.missingProperty("remainingReferrals", "remaining_referrals", reader),
            hasRedeemedReferralCode = hasRedeemedReferralCode ?: throw Util.missingProperty("hasRedeemedReferralCode", "has_redeemed_referral_code", reader),
            hasLogPayAccount = hasLogPayAccount ?: throw Util.missingProperty("hasLogPayAccount", "has_logpay_account", reader),
            termsAccepted = termsAccepted ?: throw Util.missingProperty("termsAccepted", "terms_accepted", reader),
            trackingEnabled = trackingEnabled,
            newsletterEnabled = newsletterEnabled ?: throw Util.missingProperty("newsletterEnabled", "newsletter_enabled", reader),
            receiptsEnabled = receiptsEnabled ?: throw Util.missingProperty("receiptsEnabled", "receipts_enabled", reader),
            marketingEnabled = marketingEnabled,
            accessToken = accessToken,
        )
    }

    /**
     * Writes every field, nullable ones included; whether a null value keeps its key depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ApiAuthenticatedUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("email_confirmed")
        booleanAdapter.toJson(writer, value_.emailConfirmed)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("referral_code")
        nullableStringAdapter.toJson(writer, value_.referralCode)
        writer.name("remaining_referrals")
        intAdapter.toJson(writer, value_.remainingReferrals)
        writer.name("has_redeemed_referral_code")
        booleanAdapter.toJson(writer, value_.hasRedeemedReferralCode)
        writer.name("has_logpay_account")
        booleanAdapter.toJson(writer, value_.hasLogPayAccount)
        writer.name("terms_accepted")
        booleanAdapter.toJson(writer, value_.termsAccepted)
        writer.name("tracking_enabled")
        nullableBooleanAdapter.toJson(writer, value_.trackingEnabled)
        writer.name("newsletter_enabled")
        booleanAdapter.toJson(writer, value_.newsletterEnabled)
        writer.name("receipts_enabled")
        booleanAdapter.toJson(writer, value_.receiptsEnabled)
        writer.name("marketing_enabled")
        nullableBooleanAdapter.toJson(writer, value_.marketingEnabled)
        writer.name("access_token")
        // The token is written whenever it is set, so serializing a user that holds one puts it in
        // the output.
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
