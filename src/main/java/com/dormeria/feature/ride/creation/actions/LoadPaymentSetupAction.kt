/*
 * Defines the contract for loading payment setup: perform returns a Single that emits Success with
 * the method list and optional preferred method, or Failure. A Dagger binding supplies
 * DefaultLoadPaymentSetupAction wherever the interface is injected.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.textref.TextRef
import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * Retrieve the user's available payment methods to support a given purchase type.
 */
interface LoadPaymentSetupAction {
    @Module
    interface Binders {
        @Binds
        fun loadPaymentSetupAction(
            action: DefaultLoadPaymentSetupAction
        ): LoadPaymentSetupAction
    }

    data class PaymentSetup(
        val paymentMethods: List<PaymentMethod>,
        val preferredPaymentMethod: PaymentMethod?
    )

    sealed class Result {
        data class Success(val paymentSetup: PaymentSetup) : Result()
        /**
         * A failure may carry no message at all, since userMessage is nullable.
         */
        data class Failure(val userMessage: TextRef?) : Result()
    }

    fun perform(purchaseType: PurchaseType): Single<Result>
}
