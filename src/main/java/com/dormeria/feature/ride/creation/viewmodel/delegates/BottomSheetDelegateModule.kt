/*
 * Supplies DefaultBottomSheetDelegate wherever a BottomSheetDelegate is injected within this
 * module's component.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import dagger.Binds
import dagger.Module

@Module
internal abstract class BottomSheetDelegateModule {
    @Binds
    abstract fun bindBottomSheetDelegate(implementation: DefaultBottomSheetDelegate): BottomSheetDelegate
}
