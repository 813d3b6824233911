package com.dormeria.feature.ride.creation.domain

/**
 * A hint the backend attaches to a ride inquiry, with an optional link.
 */
data class Assistance(
    val title: String?,
    val text: String?,
    val href: String?,
)
