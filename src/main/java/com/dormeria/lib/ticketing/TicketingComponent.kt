package com.dormeria.lib.ticketing

import com.dormeria.lib.ticketing.action.LoadTicketAction
import com.dormeria.lib.ticketing.tickeos.TickeosManager

/**
 * The ticketing part of the app's graph.
 */
interface TicketingComponent {
    fun loadTicketAction(): LoadTicketAction
    fun tickeosManager(): TickeosManager

    companion object {
        /** Set by createAppComponent. */
        lateinit var instance: TicketingComponent
    }
}
