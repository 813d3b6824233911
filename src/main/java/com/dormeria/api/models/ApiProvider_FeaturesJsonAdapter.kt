/*
 * Converts a provider's feature flags between a JSON object with snake_case keys and
 * ApiProvider.Features. Eight of the ten keys are required booleans, all handled by one shared
 * primitive boolean adapter. permission_center is an optional boolean, and referrals is an
 * optional nested object handled by the adapter Moshi resolves for ApiProvider.Referrals. fromJson
 * gathers values in whatever order the keys arrive and checks for missing ones only once the
 * object is closed, so adding a flag means changing the options list, the when branches, the
 * constructor call and toJson together.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiProvider_FeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProvider.Features>() {
    /**
     * The position of each name in this list is the branch number selectName returns below;
     * "permission_center" sits at index 5 and lands in branch 5, so inserting or reordering names
     * shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("concessionary_fares_enabled", "supports_apply_for_concessionary_fare", "personal_discounts_enabled", "service_credits_enabled", "user_email_required", "permission_center", "referrals", "marketing_enabled", "newsletter", "receipts")

    /**
     * One instance serves all eight required flags, although it is looked up under the first
     * flag's name.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "concessionaryFaresEnabled")

    /**
     * The object type gives a null-accepting adapter, so permission_center may be absent or a JSON
     * null and then stays null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "permissionCenter")

    private val nullableReferralsAdapter: JsonAdapter<ApiProvider.Referrals?> = moshi.adapter(ApiProvider.Referrals::class.java, emptySet(), "referrals")

    override fun toString(): String = "GeneratedJsonAdapter(ApiProvider.Features)"

    override fun fromJson(reader: JsonReader): ApiProvider.Features {
        // Each local starts as null so that, after the loop, null means the key never appeared; if
        // a key repeats, the later value wins.
        var concessionaryFaresEnabled: Boolean? = null
        var supportsApplyForConcessionaryFare: Boolean? = null
        var personalDiscountsEnabled: Boolean? = null
        var serviceCreditsEnabled: Boolean? = null
        var userEmailRequired: Boolean? = null
        var permissionCenter: Boolean? = null
        var referrals: ApiProvider.Referrals? = null
        var marketingEnabled: Boolean? = null
        var newsletter: Boolean? = null
        var receipts: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> concessionaryFaresEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("concessionaryFaresEnabled", "concessionary_fares_enabled", reader)
                1 -> supportsApplyForConcessionaryFare = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportsApplyForConcessionaryFare", "supports_apply_for_concessionary_fare", reader)
                2 -> personalDiscountsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personalDiscountsEnabled", "personal_discounts_enabled", reader)
                3 -> serviceCreditsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceCreditsEnabled", "service_credits_enabled", reader)
                4 -> userEmailRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userEmailRequired", "user_email_required", reader)
                // Only permission_center and referrals accept JSON null; they skip the
                // unexpectedNull check that the other eight flags get.
                5 -> permissionCenter = nullableBooleanAdapter.fromJson(reader)
                6 -> referrals = nullableReferralsAdapter.fromJson(reader)
                7 -> marketingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marketingEnabled", "marketing_enabled", reader)
                8 -> newsletter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsletter", "newsletter", reader)
                9 -> receipts = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipts", "receipts", reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // first and then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required key is reported here with both its Kotlin and JSON names; an object
        // lacking "receipts" fails with missingProperty("receipts", "receipts") even if every
        // other flag was read.
        return ApiProvider.Features(
            concessionaryFaresEnabled = concessionaryFaresEnabled ?: throw Util.missingProperty("concessionaryFaresEnabled", "concessionary_fares_enabled", reader),
            supportsApplyForConcessionaryFare = supportsApplyForConcessionaryFare ?: throw Util.missingProperty("supportsApplyForConcessionaryFare", "supports_apply_for_concessionary_fare", reader),
            personalDiscountsEnabled = personalDiscountsEnabled ?: throw Util.missingProperty("personalDiscountsEnabled", "personal_discounts_enabled", reader),
            serviceCreditsEnabled = serviceCreditsEnabled ?: throw Util.missingProperty("serviceCreditsEnabled", "service_credits_enabled", reader),
            userEmailRequired = userEmailRequired ?: throw Util.missingProperty("userEmailRequired", "user_email_required", reader),
            permissionCenter = permissionCenter,
            referrals = referrals,
            marketingEnabled = marketingEnabled ?: throw Util.missingProperty("marketingEnabled", "marketing_enabled", reader),
            newsletter = newsletter ?: throw Util.missingProperty("newsletter", "newsletter", reader),
            receipts = receipts ?: throw Util.missingProperty("receipts", "receipts", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiProvider.Features?) {
        // Null input is refused rather than written as JSON null; callers that may pass null must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are always written, in the order of the options list; a null
        // permissionCenter or referrals goes out as JSON null, which the writer keeps or drops
        // according to its serializeNulls setting.
        writer.beginObject()
        writer.name("concessionary_fares_enabled")
        booleanAdapter.toJson(writer, value_.concessionaryFaresEnabled)
        writer.name("supports_apply_for_concessionary_fare")
        booleanAdapter.toJson(writer, value_.supportsApplyForConcessionaryFare)
        writer.name("personal_discounts_enabled")
        booleanAdapter.toJson(writer, value_.personalDiscountsEnabled)
        writer.name("service_credits_enabled")
        booleanAdapter.toJson(writer, value_.serviceCreditsEnabled)
        writer.name("user_email_required")
        booleanAdapter.toJson(writer, value_.userEmailRequired)
        writer.name("permission_center")
        nullableBooleanAdapter.toJson(writer, value_.permissionCenter)
        writer.name("referrals")
        nullableReferralsAdapter.toJson(writer, value_.referrals)
        writer.name("marketing_enabled")
        booleanAdapter.toJson(writer, value_.marketingEnabled)
        writer.name("newsletter")
        booleanAdapter.toJson(writer, value_.newsletter)
        writer.name("receipts")
        booleanAdapter.toJson(writer, value_.receipts)
        writer.endObject()
    }
}
