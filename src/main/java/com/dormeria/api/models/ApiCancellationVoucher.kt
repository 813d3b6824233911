/*
 * Cancellation voucher record. The JSON key fee maps onto feeObject, while valid_until and
 * updated_at become Instant timestamps.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class ApiCancellationVoucher(
    val type: String,
    val code: String,
    @Json(name = "fee")
    val feeObject: ApiMoney,
    @Json(name = "valid_until")
    val validUntil: Instant,
    @Json(name = "updated_at")
    val updatedAt: Instant
)
