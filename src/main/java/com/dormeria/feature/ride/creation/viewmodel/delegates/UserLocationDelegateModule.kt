/*
 * Binds DefaultUserLocationDelegate as UserLocationDelegate and adds it to the multibound
 * PrimeRegistrar<State> set. It can then serve both sites that want the interface and sites that
 * take the set.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class UserLocationDelegateModule {
    @Binds
    abstract fun bindUserLocationDelegate(implementation: DefaultUserLocationDelegate): UserLocationDelegate

    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(implementation: DefaultUserLocationDelegate): PrimeRegistrar<State>
}
