/*
 * Binds the payment overview's dependencies: the menu-items action under its interface, and the
 * view model into the keyed ViewModel map.
 */
package com.dormeria.ui.screens.payment.main

import androidx.lifecycle.ViewModel
import com.dormeria.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import javax.inject.Singleton

@Module
abstract class PaymentsModule {

    /**
     * One instance, shared by the payment screen and the navigation drawer.
     */
    @Binds
    @Singleton
    internal abstract fun bindActions(impl: DefaultGetPaymentMenuItemsAction): GetPaymentMenuItemsAction

    /**
     * No scope is declared, so the binding keeps no instance of its own. Each request for it
     * creates a DefaultPaymentsViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentsViewModel::class)
    internal abstract fun paymentsViewModel(viewModel: DefaultPaymentsViewModel): ViewModel
}
