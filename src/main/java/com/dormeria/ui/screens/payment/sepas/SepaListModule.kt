/*
 * Dagger module that binds DefaultSepaListActions as SepaListActions and includes
 * SepaListViewModelModule.
 */
package com.dormeria.ui.screens.payment.sepas

import dagger.Binds
import dagger.Module

@Module(
    includes = [
        SepaListViewModelModule::class
    ]
)
internal interface SepaListModule {
    @Binds
    fun providesSepaListActions(impl: DefaultSepaListActions): SepaListActions
}
