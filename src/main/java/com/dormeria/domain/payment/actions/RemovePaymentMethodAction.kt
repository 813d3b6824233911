/*
 * Deletes a stored payment method by id. RepositoryRemovePaymentMethodAction, bound by Binder,
 * passes the id to PaymentMethodRepository.remove and returns its Single unchanged.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.actions.util.PaymentMethodRepository
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * Deletes a stored payment method; the result holds the methods left. The Single does not fail.
 */
interface RemovePaymentMethodAction {
    operator fun invoke(paymentMethodId: String): Single<PaymentMethodsResult>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: RepositoryRemovePaymentMethodAction): RemovePaymentMethodAction
    }
}

class RepositoryRemovePaymentMethodAction @Inject constructor(
    private val paymentMethodRepository: PaymentMethodRepository
) : RemovePaymentMethodAction {
    /**
     * Nothing checks the id here, so the repository alone decides what an unknown or empty id
     * does.
     */
    override fun invoke(paymentMethodId: String): Single<PaymentMethodsResult> =
        paymentMethodRepository.remove(paymentMethodId)
}
