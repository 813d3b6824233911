/*
 * Dagger module so that injecting SaveDefaultPassengerAction supplies a
 * DefaultSaveDefaultPassengerAction.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class SaveDefaultPassengerActionModule {
    @Binds
    abstract fun bind(action: DefaultSaveDefaultPassengerAction): SaveDefaultPassengerAction
}
