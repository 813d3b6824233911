/*
 * Graph for one cancel screen: the ride id comes from RideIdModule, products from ProductModule,
 * the rest from the base and payment components.
 */
package com.dormeria.ui.screens.ride.cancel

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.lib.product.ProductModule
import dagger.Component

@Component(
    dependencies = [BaseComponent::class, PaymentActionsComponent::class],
    modules = [RideIdModule::class, ProductModule::class],
)
internal interface CancelRideViewModelComponent {
    fun viewModel(): CancelRideViewModel
}
