/*
 * Pairs a cost with a value, both ApiMoney, as a model that Moshi reads and writes.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiOfferedCreditPackage(
    @Json(name = "cost") public val cost: ApiMoney,
    @Json(name = "value") public val `value`: ApiMoney,
)
