package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The tip amounts a product offers, and the least a custom tip may be. */
@JsonClass(generateAdapter = true)
data class ApiTipping(
    @Json(name = "custom_minimum_amount")
    val customMinimumAmount: ApiMoney,
    @Json(name = "first_fixed_amount")
    val firstFixedAmount: ApiMoney,
    @Json(name = "second_fixed_amount")
    val secondFixedAmount: ApiMoney,
    @Json(name = "third_fixed_amount")
    val thirdFixedAmount: ApiMoney,
)
