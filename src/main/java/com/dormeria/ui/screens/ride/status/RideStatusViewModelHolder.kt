/*
 * Builds one Dagger ride-status component per holder from the shared base, payment and location
 * components, caches it and returns its view model. The first call fixes the ride id and ride
 * mode. A booking-list entry means Historical, otherwise Active.
 */
package com.dormeria.ui.screens.ride.status

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.lib.location.LocationComponent
import com.dormeria.ui.screens.ViewModelHolder
import com.dormeria.ui.screens.ride.status.model.RideMode
import javax.inject.Inject

class RideStatusViewModelHolder @Inject constructor() : ViewModelHolder() {

    private var rideStatusComponent: RideStatusComponent? = null

    internal fun getViewModel(rideId: String, fromBookingList: Boolean): RideStatusViewModel {
        val rideMode = if (fromBookingList) RideMode.Historical else RideMode.Active

        val component = rideStatusComponent
                ?: DaggerRideStatusComponent.builder()
                        .baseComponent(BaseComponent.instance)
                        .paymentActionsComponent(PaymentActionsComponent.instance)
                        .locationComponent(LocationComponent.instance)
                        .rideStatusModule(RideStatusModule(rideId, rideMode, disposables))
                        .build()
                        .also {
                            rideStatusComponent = it
                        }

        // A later call with a different ride id or entry point throws IllegalStateException here,
        // instead of returning the cached ride's view model.
        check(component.rideId == rideId && component.rideMode == rideMode)

        return component.rideStatusViewModel
    }
}
