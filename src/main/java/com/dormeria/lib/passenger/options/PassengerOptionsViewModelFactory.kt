/*
 * Builds the passenger options view model for a ride type. A new ride gets
 * NewRidePassengerOptionsViewModel built from the constraints and initial passengers. An existing
 * ride gets its view model from a component created with the ride id and constraints.
 */
package com.dormeria.lib.passenger.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.lib.passenger.options.existingride.ExistingRidePassengerOptionsViewModelComponent
import com.dormeria.lib.passenger.options.newride.NewRidePassengerOptionsViewModel

class PassengerOptionsViewModelFactory(
    private val type: RideType,
    private val constraints: BookingConstraints,
    private val initialPassengers: List<Passenger>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PassengerOptionsViewModel::class.java)) {
            val model: PassengerOptionsViewModel = when (type) {
                RideType.New -> NewRidePassengerOptionsViewModel(constraints, initialPassengers)
                is RideType.Existing -> ExistingRidePassengerOptionsViewModelComponent.create(type.rideId, constraints)
                    .viewModel()
            }
            // The cast holds because the requested class is PassengerOptionsViewModel or one of
            // its supertypes. initialPassengers is not used for existing rides.
            return modelClass.cast(model)!!
        }

        // Any other requested class throws IllegalStateException.
        error("Unknown ViewModel class $modelClass")
    }
}
