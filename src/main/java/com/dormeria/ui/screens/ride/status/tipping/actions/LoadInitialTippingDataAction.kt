/*
 * Declares the action that loads, as one RxJava Single, what tipping needs to start: the tip
 * amounts and payment methods, or an error.
 */
package com.dormeria.ui.screens.ride.status.tipping.actions

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.status.tipping.models.Tipping
import io.reactivex.Single

interface LoadInitialTippingDataAction {
    fun invoke(): Single<Result>

    sealed class Result {
        data class Success(
            val initialTippingData: Tipping,
            val lastUsedPaymentMethod: PaymentMethod?,
            val availablePaymentMethods: List<PaymentMethod>
        ) : Result()
        // The message defaults to null, so an error may reach the screen with no text to show.
        data class Error(
            val message: TextRef? = null
        ) : Result()
    }
}
