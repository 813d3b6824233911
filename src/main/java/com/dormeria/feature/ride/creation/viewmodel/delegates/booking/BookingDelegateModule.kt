/*
 * Registers DefaultBookingDelegate both as BookingDelegate and as an entry in the
 * PrimeRegistrar<State> set, the same pairing BookingItineraryDelegateModule uses.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class BookingDelegateModule {
    @Binds
    abstract fun bindBookingDelegate(implementation: DefaultBookingDelegate): BookingDelegate

    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(implementation: DefaultBookingDelegate): PrimeRegistrar<State>
}
