package com.dormeria.ui.screens.bookings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent

internal class BookingsViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: a BookingsViewModel is always built, from a new component.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DaggerBookingsComponent.builder()
            .baseComponent(BaseComponent.instance)
            .build()
            .viewModel() as T
}
