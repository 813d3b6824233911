/*
 * Builds the booking list view model for ViewModelProvider. Each create call wires a new Dagger
 * component from a RideFilterTypeModule holding this factory's filter and the shared component
 * instances, then asks it for the view model.
 */
package com.dormeria.ui.screens.bookings.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.lib.product.ProductComponent

/**
 * The filter is fixed when the factory is built, so each filter needs its own factory.
 */
internal class BookingListViewModelFactory(
    private val rideFilterType: ApiRideFilterType,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: the booking list view model of the filter is always built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DaggerBookingListViewModelComponent.builder()
            .rideFilterTypeModule(RideFilterTypeModule(rideFilterType))
            .baseComponent(BaseComponent.instance)
            .paymentActionsComponent(PaymentActionsComponent.instance)
            .productComponent(ProductComponent.instance)
            .build()
            .viewModel() as T
}
