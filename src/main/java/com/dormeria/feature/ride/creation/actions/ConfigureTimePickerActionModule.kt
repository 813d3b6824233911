/*
 * Lets Dagger supply DefaultConfigureTimePickerAction wherever ConfigureTimePickerAction is
 * injected.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class ConfigureTimePickerActionModule {
    @Binds
    abstract fun bind(action: DefaultConfigureTimePickerAction): ConfigureTimePickerAction
}
