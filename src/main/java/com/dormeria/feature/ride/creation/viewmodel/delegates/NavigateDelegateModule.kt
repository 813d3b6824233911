/*
 * Lets Dagger inject DefaultNavigateDelegate wherever a NavigateDelegate is requested.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import dagger.Binds
import dagger.Module

@Module
internal abstract class NavigateDelegateModule {
    @Binds
    abstract fun bindNavigateDelegate(implementation: DefaultNavigateDelegate): NavigateDelegate
}
