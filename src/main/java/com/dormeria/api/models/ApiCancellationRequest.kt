package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** [code] is the code of the voucher the cancellation accepts; the reason is optional. */
@JsonClass(generateAdapter = true)
data class ApiCancellationRequest(
    @Json(name = "ride_version")
    val rideVersion: Int,
    val code: String,
    @Json(name = "cancellation_statement_id")
    val cancellationStatementId: String?,
)
