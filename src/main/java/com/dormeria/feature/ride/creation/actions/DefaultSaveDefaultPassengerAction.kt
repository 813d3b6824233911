/*
 * Stores a passenger as the default after clearing fields the booking setup does not need. The
 * name is dropped when the constraints explicitly say no name is required, and bahncard is cleared
 * whenever the DbCityTicket feature is configured.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.appconfig.WhiteLabelFeature
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.feature.ride.creation.actions.util.PassengerRepository
import javax.inject.Inject

class DefaultSaveDefaultPassengerAction @Inject constructor(
    private val passengerRepository: PassengerRepository,
    private val features: Set<@JvmSuppressWildcards WhiteLabelFeature>
) : SaveDefaultPassengerAction {
    override fun invoke(
        passenger: Passenger,
        bookingConstraints: BookingConstraints?
    ) {
        val passengerToSave = passenger
            .wipePassengerNameIfNotNeeded(bookingConstraints)
            .wipeGovernmentFlagIfFeatureSupportedByProduct()

        passengerRepository.set(passengerToSave)
    }

    private fun Passenger.wipePassengerNameIfNotNeeded(
        bookingConstraints: BookingConstraints?
    ): Passenger = if (bookingConstraints?.userShouldEnterNameIfNoPublicTransportTicket != false) {
        this
    } else {
        copy(name = null)
    }

    private fun Passenger.wipeGovernmentFlagIfFeatureSupportedByProduct(): Passenger =
        if (features.any { it is WhiteLabelFeature.DbCityTicket }) {
            copy(bahncard = false)
        } else {
            this
        }
}
