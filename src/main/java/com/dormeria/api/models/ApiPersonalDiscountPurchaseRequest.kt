/*
 * Request body with a discount type id, a payment method and an optional paypal_secure_element
 * string; Moshi maps it to snake_case keys.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiPersonalDiscountPurchaseRequest(
  @Json(name = "personal_discount_type_id")
  public val personalDiscountTypeId: String,
  @Json(name = "payment_method")
  public val paymentMethod: ApiPaymentMethod,
  @Json(name = "paypal_secure_element")
  public val paypalSecureElement: String?,
)
