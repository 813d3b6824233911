/*
 * Binds DefaultTicketReminderDelegate as TicketReminderDelegate and also adds it to the
 * PrimeRegistrar<State> set. Removing the second declaration would drop it from that set but keep
 * the interface binding.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class TicketReminderDelegateModule {
    @Binds
    abstract fun bindTicketReminderDelegate(implementation: DefaultTicketReminderDelegate): TicketReminderDelegate

    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(implementation: DefaultTicketReminderDelegate): PrimeRegistrar<State>
}
