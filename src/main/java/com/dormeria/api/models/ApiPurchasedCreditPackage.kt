/*
 * Holds the balance of a purchased credit package, read from the JSON key "balance".
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPurchasedCreditPackage(
    @Json(name = "balance")
    val balance: ApiMoney
)
