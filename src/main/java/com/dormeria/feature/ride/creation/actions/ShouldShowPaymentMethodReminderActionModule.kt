/*
 * Dagger module binding the reminder check interface to
 * DefaultShouldShowPaymentMethodReminderAction, which its factory builds from three payment
 * actions.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class ShouldShowPaymentMethodReminderActionModule {
    @Binds
    abstract fun bind(action: DefaultShouldShowPaymentMethodReminderAction): ShouldShowPaymentMethodReminderAction
}
