package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.time.Instant

/** The outcome of paying failed payments; the "type" key names the kind. */
sealed class ApiFailedPaymentResponse {

    /** All failed payments were settled with [paymentMethod]. */
    @JsonClass(generateAdapter = true)
    data class PaymentRecovery(
        val id: String,
        @Json(name = "created_at")
        val createdAt: Instant,
        @Json(name = "updated_at")
        val updatedAt: Instant,
        val amount: ApiMoney,
        val rides: List<ApiRideResponse>,
        @Json(name = "payment_method")
        val paymentMethod: ApiPaymentMethod,
    ) : ApiFailedPaymentResponse()

    /** The bank wants the card payment confirmed (3D Secure) with [clientSecret] first. */
    @JsonClass(generateAdapter = true)
    data class RequiresAction(
        @Json(name = "client_secret")
        val clientSecret: String,
    ) : ApiFailedPaymentResponse()
}

fun apiFailedPaymentResponseJsonAdapter(): JsonAdapter.Factory =
    PolymorphicJsonAdapterFactory.of(ApiFailedPaymentResponse::class.java, "type")
        .withSubtype(ApiFailedPaymentResponse.PaymentRecovery::class.java, "payment_recovery")
        .withSubtype(ApiFailedPaymentResponse.RequiresAction::class.java, "requires_action")
