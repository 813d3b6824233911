/*
 * Builds TicketingViewModel from TicketingViewModelModule and takes LoadTicketAction from
 * TicketingComponent.
 */
package com.dormeria.lib.ticketing

import dagger.Component

@Component(dependencies = [TicketingComponent::class], modules = [TicketingViewModelModule::class])
interface TicketingViewModelComponent {
    fun ticketingViewModel(): TicketingViewModel
}
