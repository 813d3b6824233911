/*
 * Dagger bindings that supply DefaultRideOfferDelegate where a RideOfferDelegate or a
 * Set<PrimeRegistrar<State>> is injected.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class RideOfferDelegateModule {

    @Binds
    abstract fun bindDelegate(implementation: DefaultRideOfferDelegate): RideOfferDelegate

    /**
     * IntoSet makes this one element of the multibound Set<PrimeRegistrar<State>>, not a direct
     * binding.
     */
    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(implementation: DefaultRideOfferDelegate): PrimeRegistrar<State>
}
