/*
 * Saves the chosen payment method so it can be preselected later. Callers invoke the interface,
 * the Binder module binds it to the repository-backed class, and that class wraps
 * PreferredPaymentMethodRepository.save in a Completable.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.actions.util.PreferredPaymentMethodRepository
import com.dormeria.domain.payment.models.PaymentMethod
import dagger.Binds
import dagger.Module
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Remembers the method the user chose, to preselect it next time.
 */
interface SavePreferredPaymentMethodAction {
    operator fun invoke(paymentMethod: PaymentMethod): Completable

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: RepositorySavePreferredPaymentMethodAction): SavePreferredPaymentMethodAction
    }
}

class RepositorySavePreferredPaymentMethodAction @Inject constructor(
    private val preferredPaymentMethodRepository: PreferredPaymentMethodRepository
) : SavePreferredPaymentMethodAction {
    /**
     * fromAction defers the write until subscription and runs it again for each subscriber; an
     * exception thrown by save reaches onError.
     */
    override fun invoke(paymentMethod: PaymentMethod): Completable =
        Completable.fromAction { preferredPaymentMethodRepository.save(paymentMethod) }
}
