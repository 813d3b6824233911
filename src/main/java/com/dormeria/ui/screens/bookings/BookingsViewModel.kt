package com.dormeria.ui.screens.bookings

import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Single

abstract class BookingsViewModel : AutoDisposingViewModel() {
    /**
     * Succeeds once the user has failed payments that can be paid in the app.
     */
    abstract val actionShowFailedPayments: Single<Unit>
}
