package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.actions.util.PaymentMethodRepository
import com.dormeria.domain.payment.models.PaymentMethod
import dagger.Binds
import dagger.Module
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The stored payment methods of the user: loaded on subscription, then again after every change.
 * A failed load emits nothing.
 */
interface StreamPaymentMethodsAction {
    operator fun invoke(): Observable<List<PaymentMethod>>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: RepositoryStreamPaymentMethodsAction): StreamPaymentMethodsAction
    }
}

class RepositoryStreamPaymentMethodsAction @Inject constructor(
    private val paymentMethodRepository: PaymentMethodRepository
) : StreamPaymentMethodsAction {
    override fun invoke(): Observable<List<PaymentMethod>> = paymentMethodRepository.stream()
}
