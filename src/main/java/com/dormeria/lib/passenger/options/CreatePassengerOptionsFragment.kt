package com.dormeria.lib.passenger.options

import androidx.fragment.app.Fragment
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.creation.BookingConstraints

/**
 * The passenger screen of a ride being created. The confirmed passengers come back as the
 * fragment result "passenger-options-bundle".
 */
fun createPassengerOptionsNewRideFragment(
    passengers: List<Passenger>,
    constraints: BookingConstraints,
): Fragment = PassengerOptionsFragment().apply {
    type = RideType.New
    initialPassengers = passengers
    this.constraints = constraints
}
