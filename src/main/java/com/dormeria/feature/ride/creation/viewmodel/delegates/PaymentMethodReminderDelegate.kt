/*
 * Declares only a handler for confirming the payment method reminder, with no streams.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

internal interface PaymentMethodReminderDelegate {
    fun onPaymentMethodReminderConfirmed()
}
