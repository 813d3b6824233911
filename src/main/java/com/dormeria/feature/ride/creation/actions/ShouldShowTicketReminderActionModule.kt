/*
 * Dagger module binding ShouldShowTicketReminderAction to the default class, which reports true
 * until the stored flag becomes true.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class ShouldShowTicketReminderActionModule {
    @Binds
    abstract fun bind(action: DefaultShouldShowTicketReminderAction): ShouldShowTicketReminderAction
}
