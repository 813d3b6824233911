package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.actions.util.PaymentMethodRepository
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reloads the payment methods after they changed outside the app (e.g. on the LogPay page); the
 * streams get the new list. The Single does not fail.
 */
interface RefreshPaymentMethodsAction {
    operator fun invoke(): Single<PaymentMethodsResult>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: RepositoryRefreshPaymentMethodsAction): RefreshPaymentMethodsAction
    }
}

class RepositoryRefreshPaymentMethodsAction @Inject constructor(
    private val paymentMethodRepository: PaymentMethodRepository
) : RefreshPaymentMethodsAction {
    override fun invoke(): Single<PaymentMethodsResult> = paymentMethodRepository.load()
}
