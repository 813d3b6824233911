/*
 * Bookings screen state: Loading, or Ready holding whether failed payments are shown.
 */
package com.dormeria.ui.screens.bookings

internal sealed class State {
    object Loading : State()
    data class Ready(val showFailedPayments: Boolean) : State()
}
