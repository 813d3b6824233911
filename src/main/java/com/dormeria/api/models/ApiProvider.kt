package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The operator of the service: its features and how its rides can be paid. [minimumAge] is the
 * age users must confirm at sign-up, null for none.
 */
@JsonClass(generateAdapter = true)
data class ApiProvider(
    val id: String,
    val name: String,
    val features: Features,
    @Json(name = "payment_service_provider")
    val paymentServiceProvider: PaymentServiceProvider,
    @Json(name = "payment_method_types")
    val paymentMethodTypes: List<ApiPaymentMethodType>,
    @Json(name = "logpay_types")
    val logPayTypes: List<ApiLogPayType>?,
    @Json(name = "stripe_types")
    val stripeTypes: List<ApiStripeType>?,
    @Json(name = "credit_options")
    val creditOptions: CreditOptions?,
    @Json(name = "stripe_account_id")
    val stripeAccountId: String?,
    @Json(name = "minimum_age")
    val minimumAge: Int?,
) {
    /**
     * [referrals] is null when the provider has no referral programme; [newsletter] and
     * [receipts] say whether it sends news and receipts by e-mail.
     */
    @JsonClass(generateAdapter = true)
    data class Features(
        @Json(name = "concessionary_fares_enabled")
        val concessionaryFaresEnabled: Boolean,
        @Json(name = "supports_apply_for_concessionary_fare")
        val supportsApplyForConcessionaryFare: Boolean,
        @Json(name = "personal_discounts_enabled")
        val personalDiscountsEnabled: Boolean,
        @Json(name = "service_credits_enabled")
        val serviceCreditsEnabled: Boolean,
        @Json(name = "user_email_required")
        val userEmailRequired: Boolean,
        @Json(name = "permission_center")
        val permissionCenter: Boolean?,
        val referrals: Referrals?,
        @Json(name = "marketing_enabled")
        val marketingEnabled: Boolean,
        val newsletter: Boolean,
        val receipts: Boolean,
    )

    @JsonClass(generateAdapter = true)
    data class Referrals(
        val description: String,
    )

    /** The service credit packages the user can buy. */
    @JsonClass(generateAdapter = true)
    data class CreditOptions(
        val packages: List<ApiOfferedCreditPackage>,
    )

    @FallbackEnum(name = "NONE")
    enum class PaymentServiceProvider { NONE, STRIPE, LOGPAY }
}

/** The payment method types the provider accepts, without those this app does not know. */
fun ApiProvider.getAllPaymentMethodTypes(): List<ApiPaymentMethodType> =
    paymentMethodTypes.filter { it != ApiPaymentMethodType.UNSUPPORTED }

/** A provider that does not say has no permission center. */
fun ApiProvider.Features.getPermissionCenterEnabled(): Boolean = permissionCenter == true
