package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How a ride or purchase is paid. A PSP_PROVIDED method is one the user stored ([id]); [type]
 * tells its kind and the other fields what to show for it.
 */
@JsonClass(generateAdapter = true)
data class ApiPaymentMethod(
    @Json(name = "payment_method_type")
    val paymentMethodType: ApiPaymentMethodType,
    val id: String? = null,
    val type: Type? = null,
    val brand: String? = null,
    val last4: String? = null,
    val expiration: String? = null,
    val email: String? = null,
) {
    @FallbackEnum(name = "UNSUPPORTED")
    enum class Type { CARD, SEPA_DEBIT, PAYPAL, UNSUPPORTED }
}
