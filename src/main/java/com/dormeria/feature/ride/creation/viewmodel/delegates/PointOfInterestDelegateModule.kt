/*
 * Dagger module that binds DefaultPointOfInterestDelegate as PointOfInterestDelegate and adds it
 * to the multibound set of PrimeRegistrar<State>.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class PointOfInterestDelegateModule {
    @Binds
    abstract fun bindDelegate(delegate: DefaultPointOfInterestDelegate): PointOfInterestDelegate

    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(delegate: DefaultPointOfInterestDelegate): PrimeRegistrar<State>
}
