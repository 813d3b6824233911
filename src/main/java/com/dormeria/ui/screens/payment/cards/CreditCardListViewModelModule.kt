/*
 * Binds DefaultCreditCardListViewModel into Dagger's map of ViewModels, keyed by the abstract
 * CreditCardListViewModel class rather than the implementation.
 */
package com.dormeria.ui.screens.payment.cards

import androidx.lifecycle.ViewModel
import com.dormeria.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class CreditCardListViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(CreditCardListViewModel::class)
    internal abstract fun creditCardListViewModel(viewModel: DefaultCreditCardListViewModel): ViewModel
}
