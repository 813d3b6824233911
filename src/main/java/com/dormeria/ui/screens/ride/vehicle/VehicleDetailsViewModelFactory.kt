package com.dormeria.ui.screens.ride.vehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent

/**
 * Builds the vehicle details of one ride from the app's ride observer and backend.
 */
internal class VehicleDetailsViewModelFactory(private val rideId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        VehicleDetailsViewModel(BaseComponent.instance.rideObserver(), BaseComponent.instance.iokiService(), rideId) as T
}
