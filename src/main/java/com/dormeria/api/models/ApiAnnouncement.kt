/*
 * Moshi model read and written by ApiAnnouncementJsonAdapter; only additionalInformationUrl may be
 * null.
 */
package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A product's announcement, shown as a dismissible banner. */
@JsonClass(generateAdapter = true)
data class ApiAnnouncement(
    val id: String,
    val severity: Severity,
    val title: String,
    val text: String,
    @Json(name = "show_on_every_app_start")
    val showOnEveryAppStart: Boolean,
    @Json(name = "additional_information_url")
    val additionalInformationUrl: String?,
) {
    /**
     * With the FallbackEnum factory installed in Moshi, an unknown severity string reads as
     * UNSUPPORTED instead of failing.
     */
    @FallbackEnum(name = "UNSUPPORTED")
    enum class Severity { INFO, WARNING, DANGER, UNSUPPORTED }
}
