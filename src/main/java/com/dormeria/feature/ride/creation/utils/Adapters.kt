/*
 * Converts between API models, map SDK types and domain models for the ride-creation feature.
 * Point and BoundingBox are the domain types that both directions of conversion go through.
 * Announcements become local notifications with a matching type.
 */
package com.dormeria.feature.ride.creation.utils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.dormeria.api.models.ApiAnnouncement
import com.dormeria.api.models.ApiBoundingBox
import com.dormeria.api.models.ApiPoint
import com.dormeria.domain.map.models.BoundingBox
import com.dormeria.domain.map.models.Point
import com.dormeria.lib.notifications.Notification

internal fun ApiPoint.toPoint() = Point(latitude = lat, longitude = lng)

/**
 * Builds the domain box from the corners exactly as given, converting each corner on its own.
 */
internal fun ApiBoundingBox.toBoundingBox() = BoundingBox(
    min.toPoint(),
    max.toPoint(),
)

internal fun LatLng.toPoint() = Point(latitude = latitude, longitude = longitude)

internal fun ApiAnnouncement.toNotification() = Notification(
    id = id,
    type = severity.toNotificationType(),
    title = title,
    message = text,
    isRecurring = showOnEveryAppStart,
    additionalInformationUrl = additionalInformationUrl,
)

/**
 * Maps every announcement severity onto a notification type. DANGER is shown as ERROR, and
 * UNSUPPORTED falls back to INFO, so an unrecognised severity still yields a notification.
 */
internal fun ApiAnnouncement.Severity.toNotificationType() = when (this) {
    ApiAnnouncement.Severity.INFO -> Notification.Type.INFO
    ApiAnnouncement.Severity.WARNING -> Notification.Type.WARNING
    ApiAnnouncement.Severity.DANGER -> Notification.Type.ERROR
    ApiAnnouncement.Severity.UNSUPPORTED -> Notification.Type.INFO
}

internal fun Point.toLatLng() = LatLng(latitude, longitude)

/**
 * The builder returns the smallest LatLngBounds that contains both corners. The result therefore
 * depends only on the two points given, whichever of them is called min or max.
 */
internal fun BoundingBox.toLatLngBounds() = LatLngBounds.builder()
    .include(min.toLatLng())
    .include(max.toLatLng())
    .build()
