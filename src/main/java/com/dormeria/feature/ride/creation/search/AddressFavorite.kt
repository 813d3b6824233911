package com.dormeria.feature.ride.creation.search

/**
 * A place the user saved under a name of their own.
 */
data class AddressFavorite(
    val name: String,
    val address: String,
    val fullAddress: String,
    val googlePlaceId: String,
)
