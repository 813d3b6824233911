/*
 * Dagger component that builds the BookingsViewModel from what BaseComponent exposes.
 */
package com.dormeria.ui.screens.bookings

import com.dormeria.BaseComponent
import dagger.Component

@Component(dependencies = [BaseComponent::class])
interface BookingsComponent {
    fun viewModel(): BookingsViewModel
}
