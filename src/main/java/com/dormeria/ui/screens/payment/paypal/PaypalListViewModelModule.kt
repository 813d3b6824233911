/*
 * Binds DefaultPaypalListViewModel as the PaypalListViewModel that the PayPal screen injects.
 */
package com.dormeria.ui.screens.payment.paypal

import dagger.Binds
import dagger.Module

@Module
internal abstract class PaypalListViewModelModule {

    @Binds
    abstract fun paypalListViewModel(impl: DefaultPaypalListViewModel): PaypalListViewModel
}
