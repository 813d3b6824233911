/*
 * Binds DefaultBookingItineraryDelegate to BookingItineraryDelegate and into the
 * PrimeRegistrar<State> set; DefaultBookingItineraryDelegate_Factory resolves its constructor
 * dependencies.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class BookingItineraryDelegateModule {
    @Binds
    abstract fun bindBookingItineraryDelegate(implementation: DefaultBookingItineraryDelegate): BookingItineraryDelegate

    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(implementation: DefaultBookingItineraryDelegate): PrimeRegistrar<State>
}
