package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/** A promo code the user redeemed, with what it gave. */
@JsonClass(generateAdapter = true)
data class ApiRedeemedPromoCode(
    val id: String,
    val code: String,
    val title: String,
    val description: String?,
    val url: String?,
    @Json(name = "created_at")
    val createdAt: Instant,
)
