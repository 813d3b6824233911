/*
 * Dagger bindings expose DefaultCancelRideDelegate as CancelRideDelegate. They also add it to the
 * injected set of PrimeRegistrar<State>, so its registerPrime can be called with the composite
 * knot.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class CancelRideDelegateModule {
    @Binds
    abstract fun bindDelegate(implementation: DefaultCancelRideDelegate): CancelRideDelegate

    @Binds
    @IntoSet
    abstract fun primeRegistrar(delegate: DefaultCancelRideDelegate): PrimeRegistrar<State>
}
