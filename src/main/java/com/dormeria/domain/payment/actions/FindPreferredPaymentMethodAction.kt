/*
 * Picks which of a given list of payment methods the user prefers. Binder binds the interface to
 * RepositoryFindPreferredPaymentMethodAction, which hands the list to
 * PreferredPaymentMethodRepository.find and returns its answer unchanged, null included.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.actions.util.PreferredPaymentMethodRepository
import com.dormeria.domain.payment.models.PaymentMethod
import dagger.Binds
import dagger.Module
import javax.inject.Inject

/**
 * The method the user chose last among [paymentMethods]; null when the user chose none of them.
 */
interface FindPreferredPaymentMethodAction {
    operator fun invoke(paymentMethods: List<PaymentMethod>): PaymentMethod?

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: RepositoryFindPreferredPaymentMethodAction): FindPreferredPaymentMethodAction
    }
}

class RepositoryFindPreferredPaymentMethodAction @Inject constructor(
    private val preferredPaymentMethodRepository: PreferredPaymentMethodRepository
) : FindPreferredPaymentMethodAction {
    /**
     * No filtering or fallback here: the result for an empty list, or for a list without a match,
     * is whatever the repository returns.
     */
    override fun invoke(paymentMethods: List<PaymentMethod>): PaymentMethod? =
        preferredPaymentMethodRepository.find(paymentMethods)
}
