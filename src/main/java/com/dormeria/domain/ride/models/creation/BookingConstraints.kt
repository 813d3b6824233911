package com.dormeria.domain.ride.models.creation

import com.dormeria.domain.ride.models.PassengerType
import java.io.Serializable

/**
 * Travel constraints for a ride.
 */
data class BookingConstraints(
    val supportedPassengerTypes: List<PassengerType>,
    val maxPassengers: Int,
    val maxWheelchairs: Int,
    val maxWalkers: Int,
    val maxStorageSpaces: Int,
    val bahncardSupported: Boolean,
    val bluebadgeSupported: Boolean,
    val publicTransportTicketSupported: Boolean,
    val userShouldEnterNameIfNoPublicTransportTicket: Boolean
) : Serializable
