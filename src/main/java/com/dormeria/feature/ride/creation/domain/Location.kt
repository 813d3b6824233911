package com.dormeria.feature.ride.creation.domain

import com.dormeria.domain.map.models.Point

/**
 * A place picked for the ride. Raw is a bare map point that still waits for its address; Address
 * carries the resolved address parts and, for fixed stations, the station id.
 */
sealed class Location {
    abstract val point: Point

    data class Raw(override val point: Point) : Location()

    data class Address(
        override val point: Point,
        val locationName: String,
        val streetName: String? = null,
        val streetNumber: String? = null,
        val postalCode: String? = null,
        val city: String? = null,
        val county: String? = null,
        val country: String? = null,
        val stationId: String? = null,
    ) : Location() {
        /**
         * The text shown for this place: its name, or street and number when it has no name.
         */
        val address: String
            get() = locationName.ifBlank { listOfNotNull(streetName, streetNumber).joinToString(" ") }
    }
}
