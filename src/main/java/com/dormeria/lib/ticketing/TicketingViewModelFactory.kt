/*
 * Builds a fresh component for each create call, with a module carrying this factory's ticket and
 * the shared TicketingComponent, and returns its view model.
 */
package com.dormeria.lib.ticketing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.lib.ticketing.model.Ticket

/**
 * Builds the ticket screen's view model for one ticket.
 */
internal class TicketingViewModelFactory(private val ticket: Ticket) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DaggerTicketingViewModelComponent.builder()
        .ticketingViewModelModule(TicketingViewModelModule(ticket))
        .ticketingComponent(TicketingComponent.instance)
        .build()
        .ticketingViewModel() as T
}
