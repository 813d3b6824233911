package com.dormeria.ui.screens.bookings

import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.ApiRideResponse

/**
 * Decides how a past ride can be booked again.
 */
interface ReBookingValidator {
    /** True when the product takes free addresses, so station ids are not carried over. */
    fun clearStationId(product: ApiProduct): Boolean

    /** True when product is the ride's own, needs fixed stations and no longer has the ride's ones. */
    fun isFixedStationsWithInvalidStationId(ride: ApiRideResponse, product: ApiProduct): Boolean
}

class ReBookingValidatorImpl : ReBookingValidator {

    override fun clearStationId(product: ApiProduct): Boolean = !product.requiresFixedStation

    override fun isFixedStationsWithInvalidStationId(ride: ApiRideResponse, product: ApiProduct): Boolean {
        if (product.id != ride.productId || !product.requiresFixedStation) return false
        val stationIds = product.fixedStations.map { it.id }
        return ride.origin.stationId !in stationIds || ride.destination.stationId !in stationIds
    }
}
