/*
 * Binds PassengerRepository to the SharedPreferences-backed class; @Reusable lets Dagger share
 * instances.
 */
package com.dormeria.feature.ride.creation.actions.util

import dagger.Binds
import dagger.Module
import dagger.Reusable

@Module
internal abstract class PassengerRepositoryModule {
    @Binds
    @Reusable
    abstract fun bind(repository: SharedPrefsPassengerRepository): PassengerRepository
}
