/*
 * Immutable marketing response model that Moshi reads and writes, with JSON keys created_at and
 * updated_at mapped to the two Instant fields.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class ApiMarketingResponse(
    public val id: String,
    @Json(name = "created_at") public val createdAt: Instant,
    @Json(name = "updated_at") public val updatedAt: Instant,
    public val type: String,
    public val user: ApiAuthenticatedUser,
)
