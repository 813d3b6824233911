/*
 * Dagger component that builds a BookingListViewModel from the base, payment-action and product
 * components plus RideFilterTypeModule, so each built component serves exactly one ride filter.
 */
package com.dormeria.ui.screens.bookings.list

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.lib.product.ProductComponent
import dagger.Component

/**
 * The ride filter of the list comes from RideFilterTypeModule.
 */
@Component(
    dependencies = [
        BaseComponent::class,
        PaymentActionsComponent::class,
        ProductComponent::class,
    ],
    modules = [RideFilterTypeModule::class],
)
interface BookingListViewModelComponent {
    fun viewModel(): BookingListViewModel
}
