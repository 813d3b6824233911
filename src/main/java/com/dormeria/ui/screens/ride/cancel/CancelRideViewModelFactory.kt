package com.dormeria.ui.screens.ride.cancel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent

/**
 * Builds the cancel screen's graph for one ride; only the cancel view model is served.
 */
internal class CancelRideViewModelFactory(private val rideId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DaggerCancelRideViewModelComponent.builder()
        .rideIdModule(RideIdModule(rideId))
        .baseComponent(BaseComponent.instance)
        .paymentActionsComponent(PaymentActionsComponent.instance)
        .build()
        .viewModel() as T
}
