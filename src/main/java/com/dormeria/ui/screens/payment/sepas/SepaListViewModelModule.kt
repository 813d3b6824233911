/*
 * Puts DefaultSepaListViewModel into the multibound view model map under the SepaListViewModel
 * class key, so asking for that key yields it.
 */
package com.dormeria.ui.screens.payment.sepas

import androidx.lifecycle.ViewModel
import com.dormeria.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SepaListViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SepaListViewModel::class)
    internal abstract fun sepaListViewModel(viewModel: DefaultSepaListViewModel): ViewModel
}
