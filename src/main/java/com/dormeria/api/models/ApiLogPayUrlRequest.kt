/*
 * Body naming one ApiLogPayType under the JSON key payment_method_type.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiLogPayUrlRequest(
    @Json(name = "payment_method_type")
    val paymentMethodType: ApiLogPayType,
)
