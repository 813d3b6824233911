package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * A discount the user holds. Which of the amount fields is set follows [discountType];
 * [relativeDiscount] in percent.
 */
@JsonClass(generateAdapter = true)
data class ApiPersonalDiscount(
    val id: String,
    val title: String,
    val description: String,
    val channel: Channel,
    @Json(name = "valid_until")
    val validUntil: Instant?,
    @Json(name = "maximum_usages")
    val maximumUsages: Int?,
    val usages: Int?,
    @Json(name = "discount_type")
    val discountType: DiscountType,
    @Json(name = "relative_discount")
    val relativeDiscount: Int?,
    @Json(name = "absolute_discount")
    val absoluteDiscount: ApiMoney?,
    @Json(name = "fixed_price_per_passenger")
    val fixedPricePerPassenger: ApiMoney?,
    @Json(name = "fixed_price_per_ride")
    val fixedPricePerRide: ApiMoney?,
    val validity: Validity,
) {
    /** How the user got it. */
    enum class Channel { PURCHASED, PROMOTION, REFERRAL, OPERATOR_ASSIGNED }

    @FallbackEnum(name = "UNSUPPORTED")
    enum class DiscountType { ABSOLUTE, RELATIVE, FIXED_PER_PASSENGER, FIXED_PER_RIDE, UNSUPPORTED }

    /** What ends it: a date, a number of uses, or both. */
    @FallbackEnum(name = "UNSUPPORTED")
    enum class Validity { TIME, USAGE, USAGE_AND_TIME, UNSUPPORTED }
}
