/*
 * Dagger module that binds DefaultObserveRideDelegate as ObserveRideDelegate and adds it to the
 * multibound set of PrimeRegistrar<State>.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class ObserveRideDelegateModule {
    @Binds
    abstract fun bindDelegate(implementation: DefaultObserveRideDelegate): ObserveRideDelegate

    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(implementation: DefaultObserveRideDelegate): PrimeRegistrar<State>
}
