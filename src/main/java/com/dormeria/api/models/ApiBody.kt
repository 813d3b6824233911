/*
 * Wraps any response payload with optional paging metadata giving the page number and whether it
 * is the last.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiBody<out T>(
    val data: T,

    val meta: Meta? = null
) {
    @JsonClass(generateAdapter = true)
    data class Meta(
        val page: Int,
        @Json(name = "last_page")
        val lastPage: Boolean
    )
}
