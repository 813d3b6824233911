/*
 * Dagger bindings for the tipping dialog. DefaultTippingDialogViewModel enters the ViewModel map
 * under the TippingDialogViewModel key, and DefaultLoadInitialTippingDataAction serves requests
 * for LoadInitialTippingDataAction.
 */
package com.dormeria.ui.screens.ride.status.tipping

import androidx.lifecycle.ViewModel
import com.dormeria.dagger.ViewModelKey
import com.dormeria.ui.screens.ride.status.tipping.actions.DefaultLoadInitialTippingDataAction
import com.dormeria.ui.screens.ride.status.tipping.actions.LoadInitialTippingDataAction
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class TippingModule {
    /**
     * A lookup by the TippingDialogViewModel class thus yields the default implementation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TippingDialogViewModel::class)
    internal abstract fun tipping(viewModel: DefaultTippingDialogViewModel): ViewModel

    @Binds
    internal abstract fun loadInitialTippingData(action: DefaultLoadInitialTippingDataAction): LoadInitialTippingDataAction
}
