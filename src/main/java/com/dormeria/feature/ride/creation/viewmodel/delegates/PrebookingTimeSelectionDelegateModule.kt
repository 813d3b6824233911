/*
 * Dagger bindings that expose DefaultPrebookingTimeSelectionDelegate as
 * PrebookingTimeSelectionDelegate. Through @IntoSet, the same class also becomes one element of
 * the multibound Set of PrimeRegistrar<State>.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class PrebookingTimeSelectionDelegateModule {

    @Binds
    abstract fun bindDelegate(implementation: DefaultPrebookingTimeSelectionDelegate): PrebookingTimeSelectionDelegate

    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(implementation: DefaultPrebookingTimeSelectionDelegate): PrimeRegistrar<State>
}
