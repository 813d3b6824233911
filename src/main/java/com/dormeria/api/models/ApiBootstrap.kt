/*
 * Holds startup data from one response: provider, available products, client info and rides whose
 * payments failed.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiBootstrap(
    val provider: ApiProvider,
    val products: List<ApiProduct>,
    val client: ApiClientInfo,
    @Json(name = "rides_with_failed_payments")
    val ridesWithFailedPayments: List<ApiRideResponse>
)
