package com.dormeria.lib.places.model

/** A place with its position and address; address parts the place lacks are empty. */
data class PlaceDetails(
    val id: String,
    val lat: Double,
    val lng: Double,
    val name: String,
    val fullAddress: String,
    val street: String,
    val houseNumber: String,
    val zipCode: String,
    val city: String,
    val state: String,
    val country: String,
)
