/*
 * Lets Dagger hand out DefaultUpdateSelectedProductAction wherever an UpdateSelectedProductAction
 * is injected, without a provider method.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class UpdateSelectedProductActionModule {
    @Binds
    abstract fun bind(action: DefaultUpdateSelectedProductAction): UpdateSelectedProductAction
}
