package com.dormeria.feature.ride.creation.actions

import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.PassengerType
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.feature.ride.creation.actions.util.PassengerRepository
import com.dormeria.feature.ride.creation.domain.BookingOptions
import com.dormeria.plugins.userprofile.UserProfileRepository
import javax.inject.Inject

/**
 * Starts with the passenger saved from the last ride when the product supports its type, else
 * with one adult. The user's name is filled in when the product may ask for it and none was saved.
 */
internal class DefaultCreateBookingOptionsAction @Inject constructor(
    private val passengerRepository: PassengerRepository,
    private val userProfileRepository: UserProfileRepository,
) : CreateBookingOptionsAction {
    override suspend fun invoke(constraints: BookingConstraints?): BookingOptions {
        val savedPassenger = passengerRepository.get()
            ?.takeIf { constraints == null || it.type in constraints.supportedPassengerTypes }
        val passenger = savedPassenger ?: Passenger(
            name = null,
            type = PassengerType.ADULT,
            wheelchair = false,
            bahncard = false,
            walker = false,
            publicTransportTicket = false,
            bluebadge = false,
        )
        val nameNeeded = constraints?.userShouldEnterNameIfNoPublicTransportTicket == true
        val profile = if (nameNeeded && passenger.name == null) userProfileRepository.lookup().value else null
        val firstName = profile?.firstName
        val lastName = profile?.lastName
        val namedPassenger = if (firstName != null && lastName != null) {
            passenger.copy(name = Passenger.Name(firstName, lastName))
        } else {
            passenger
        }
        return BookingOptions(passengers = listOf(namedPassenger), extraSpace = null)
    }
}
