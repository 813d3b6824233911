package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * A discount the user can buy. It is valid [defaultDuration] seconds from the purchase, or from
 * [fixedStartDate] to [fixedEndDate], as [timeValidityMode] says.
 */
@JsonClass(generateAdapter = true)
data class ApiPersonalDiscountType(
    val id: String,
    val title: String,
    val description: String,
    val price: ApiMoney,
    @Json(name = "time_validity_mode")
    val timeValidityMode: TimeValidityMode?,
    @Json(name = "default_duration")
    val defaultDuration: Int?,
    @Json(name = "fixed_start_date")
    val fixedStartDate: LocalDate?,
    @Json(name = "fixed_end_date")
    val fixedEndDate: LocalDate?,
) {
    @FallbackEnum(name = "UNSUPPORTED")
    enum class TimeValidityMode { RELATIVE_TO_CREATION, FIXED_START_AND_END, UNSUPPORTED }
}
