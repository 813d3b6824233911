/*
 * Maps requests for MenuIconDelegate onto DefaultMenuIconDelegate through a single Dagger @Binds
 * declaration.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import dagger.Binds
import dagger.Module

@Module
internal abstract class MenuIconDelegateModule {
    @Binds
    abstract fun bindMenuIconDelegate(implementation: DefaultMenuIconDelegate): MenuIconDelegate
}
