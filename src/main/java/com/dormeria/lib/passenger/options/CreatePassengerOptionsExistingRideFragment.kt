package com.dormeria.lib.passenger.options

import androidx.fragment.app.Fragment
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.creation.BookingConstraints

/**
 * The passenger screen of a booked ride: changing the passengers books them (and pays for them)
 * on the ride.
 */
fun createPassengerOptionsExistingRideFragment(
    passengers: List<Passenger>,
    constraints: BookingConstraints,
    rideId: String,
): Fragment = PassengerOptionsFragment().apply {
    type = RideType.Existing(rideId)
    initialPassengers = passengers
    this.constraints = constraints
}
