/*
 * Suspending Boolean check, called like a function through operator invoke.
 */
package com.dormeria.feature.ride.creation.actions

interface ShouldShowPaymentMethodReminderAction {
    suspend operator fun invoke(): Boolean
}
