/*
 * A one-field model whose code travels under the JSON key code.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPromoCodeRequest(
    val code: String,
)
