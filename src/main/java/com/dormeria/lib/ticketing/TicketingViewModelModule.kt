/*
 * Carries one Ticket into the graph, so the view model gets it alongside the injected
 * LoadTicketAction.
 */
package com.dormeria.lib.ticketing

import com.dormeria.lib.ticketing.action.LoadTicketAction
import com.dormeria.lib.ticketing.model.Ticket
import dagger.Module
import dagger.Provides

@Module
class TicketingViewModelModule(private val ticket: Ticket) {

    /**
     * Unscoped: each call builds a new view model, which starts loading its ticket at once in
     * init.
     */
    @Provides
    @JvmName("providesTicketingViewModel\$lib_ticketing_release")
    internal fun providesTicketingViewModel(loadTicketAction: LoadTicketAction): TicketingViewModel =
        TicketingViewModel(ticket, loadTicketAction)
}
