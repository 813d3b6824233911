/*
 * Request body naming one passenger's type, boolean flags and optional names, serialized by Moshi
 * with snake_case JSON keys.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property bluebadge maps to the JSON key blue_badge.
 */
@JsonClass(generateAdapter = true)
data class ApiPassengerSelectionRequest(
  val type: ApiPassengerType,
  val wheelchair: Boolean,
  val bahncard: Boolean,
  val walker: Boolean,
  @Json(name = "public_transport_ticket")
  val publicTransportTicket: Boolean,
  @Json(name = "blue_badge")
  val bluebadge: Boolean,
  @Json(name = "first_name")
  val firstName: String?,
  @Json(name = "last_name")
  val lastName: String?
)
