/*
 * Carries the outcome of the check whether failed payments are shown.
 */
package com.dormeria.ui.screens.bookings

internal sealed class Change {
    data class FailedPaymentsChecked(val showFailedPayments: Boolean) : Change()
}
