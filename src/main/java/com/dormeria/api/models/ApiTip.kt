/*
 * Pairs a required string id with a required ApiMoney amount.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTip(
    val id: String,
    val amount: ApiMoney,
)
