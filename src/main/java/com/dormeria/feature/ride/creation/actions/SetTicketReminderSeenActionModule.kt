/*
 * Dagger module binding SetTicketReminderSeenAction to the default class, which writes true into
 * the stored flag.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class SetTicketReminderSeenActionModule {
    @Binds
    abstract fun bind(action: DefaultSetTicketReminderSeenAction): SetTicketReminderSeenAction
}
