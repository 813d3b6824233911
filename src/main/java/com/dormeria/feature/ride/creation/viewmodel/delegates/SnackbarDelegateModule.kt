/*
 * Satisfies SnackbarDelegate requests with DefaultSnackbarDelegate through a single @Binds method.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import dagger.Binds
import dagger.Module

@Module
internal abstract class SnackbarDelegateModule {
    @Binds
    abstract fun bindSnackbarDelegate(implementation: DefaultSnackbarDelegate): SnackbarDelegate
}
