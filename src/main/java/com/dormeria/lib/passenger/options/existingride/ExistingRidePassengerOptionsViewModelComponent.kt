/*
 * Builds the object graph for editing a booked ride's passengers. The ride id and the constraints
 * come in through their own modules, products come through ProductModule, and the remaining
 * actions come from shared component instances. create is the entry point, and viewModel then
 * returns the assembled view model.
 */
package com.dormeria.lib.passenger.options.existingride

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.domain.ride.actions.RideActionsComponent
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.lib.product.ProductModule
import dagger.Component

/**
 * The passenger options of one booked ride.
 */
@Component(
    dependencies = [BaseComponent::class, PaymentActionsComponent::class, RideActionsComponent::class],
    modules = [RideIdModule::class, BookingConstraintsModule::class, ProductModule::class],
)
interface ExistingRidePassengerOptionsViewModelComponent {
    fun viewModel(): ExistingRidePassengerOptionsViewModel

    companion object {
        /**
         * The id and the constraints are wrapped in modules because they are only known at call
         * time, unlike the shared instances.
         */
        fun create(rideId: String, constraints: BookingConstraints): ExistingRidePassengerOptionsViewModelComponent =
            DaggerExistingRidePassengerOptionsViewModelComponent.builder()
                .rideIdModule(RideIdModule(rideId))
                .bookingConstraintsModule(BookingConstraintsModule(constraints))
                .baseComponent(BaseComponent.instance)
                .paymentActionsComponent(PaymentActionsComponent.instance)
                .rideActionsComponent(RideActionsComponent.instance)
                .build()
    }
}
