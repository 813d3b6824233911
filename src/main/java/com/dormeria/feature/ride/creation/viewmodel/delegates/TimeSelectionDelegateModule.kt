/*
 * Supplies DefaultTimeSelectionDelegate for TimeSelectionDelegate and adds it to the
 * PrimeRegistrar<State> set. Dagger treats these as separate bindings, so whether they share an
 * instance follows the implementation's scope.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class TimeSelectionDelegateModule {
    @Binds
    abstract fun bindTimeSelectionDelegate(implementation: DefaultTimeSelectionDelegate): TimeSelectionDelegate

    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(implementation: DefaultTimeSelectionDelegate): PrimeRegistrar<State>
}
