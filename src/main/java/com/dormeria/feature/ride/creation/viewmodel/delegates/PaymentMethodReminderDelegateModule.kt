/*
 * Satisfies PaymentMethodReminderDelegate injections with DefaultPaymentMethodReminderDelegate and
 * adds nothing to the PrimeRegistrar set.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import dagger.Binds
import dagger.Module

@Module
internal abstract class PaymentMethodReminderDelegateModule {
    @Binds
    abstract fun bindPaymentMethodReminderDelegate(implementation: DefaultPaymentMethodReminderDelegate): PaymentMethodReminderDelegate
}
