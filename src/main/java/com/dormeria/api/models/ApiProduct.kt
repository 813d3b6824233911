/*
 * Describes a bookable product as received from the API. Moshi decodes a JSON object into it, and
 * the Json annotations map snake_case keys onto Kotlin properties, while id and version satisfy
 * the Entity interface. The Boolean flags tell which booking and ride features the product
 * supports, and the nullable fields hold optional presentation and support details.
 */
package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZoneId

/**
 * Moshi's adapter for this class fails on a missing or null value for any non-nullable property
 * without a default, such as rideOptions or fixedStations. Decoding timezone also needs a ZoneId
 * adapter registered with the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class ApiProduct(
    override val id: String,
    override val version: Int,
    val name: String,
    val description: String?,
    @Json(name = "timezone") val timezone: ZoneId,
    val area: ApiArea?,
    @Json(name = "bounding_box") val boundingBox: ApiBoundingBox?,
    @Json(name = "ride_options") val rideOptions: ApiRideOptions,
    val prebookable: Boolean,
    @Json(name = "ad_hoc_bookable") val adHocBookable: Boolean,
    @Json(name = "supports_prebooking_ui_assistance") val supportsPrebookingUiAssistance: Boolean,
    @Json(name = "requires_fixed_station") val requiresFixedStation: Boolean,
    @Json(name = "fixed_stations") val fixedStations: List<ApiStation>,
    val announcement: ApiAnnouncement?,
    val tipping: ApiTipping?,
    @Json(name = "supports_updating_passengers_on_ride") val supportsUpdatingPassengersOnRide: Boolean,
    @Json(name = "supports_multiple_booking_solutions") val supportsMultipleBookingSolutions: Boolean,
    @Json(name = "cancellation_statements") val cancellationStatements: List<ApiCancellationStatement>?,
    @Json(name = "supports_passenger_cancellation_reason") val supportsPassengerCancellationReason: Boolean,
    @Json(name = "ride_rating_criteria") val rideRatingCriteria: List<ApiRideRatingCriteria>,
    val avatar: ApiAvatar?,
    @Json(name = "avatar_darkmode") val avatarDarkmode: ApiAvatar?,
    @Json(name = "help_url") val helpUrl: String?,
    @Json(name = "support_email") val supportEmail: String?,
    @Json(name = "support_website_url") val supportWebsiteUrl: String?,
    @Json(name = "support_phone_number") val supportPhoneNumber: String?,
) : Entity
