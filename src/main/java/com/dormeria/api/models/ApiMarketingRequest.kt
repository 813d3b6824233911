package com.dormeria.api.models

import com.squareup.moshi.JsonClass

/** [type] is "opt_in" or "opt_out". */
@JsonClass(generateAdapter = true)
data class ApiMarketingRequest(
    val type: String,
)
