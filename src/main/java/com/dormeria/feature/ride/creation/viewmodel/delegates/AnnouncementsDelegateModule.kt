/*
 * Adds DefaultAnnouncementsDelegate to the prime registrar set, so the holder registers its prime
 * on the ride creation knot.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class AnnouncementsDelegateModule {
    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(implementation: DefaultAnnouncementsDelegate): PrimeRegistrar<State>
}
