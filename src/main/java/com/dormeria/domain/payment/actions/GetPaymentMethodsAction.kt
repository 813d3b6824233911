/*
 * Reads the user's stored payment methods. RepositoryGetPaymentMethodsAction, bound by Binder,
 * forwards to PaymentMethodRepository.load and returns that Single as it is.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.actions.util.PaymentMethodRepository
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the stored payment methods of the user. The Single does not fail.
 */
interface GetPaymentMethodsAction {
    operator fun invoke(): Single<PaymentMethodsResult>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: RepositoryGetPaymentMethodsAction): GetPaymentMethodsAction
    }
}

class RepositoryGetPaymentMethodsAction @Inject constructor(
    private val paymentMethodRepository: PaymentMethodRepository
) : GetPaymentMethodsAction {
    /**
     * This is the same call RepositoryRefreshPaymentMethodsAction makes; any caching or reloading
     * is up to the repository.
     */
    override fun invoke(): Single<PaymentMethodsResult> = paymentMethodRepository.load()
}
