/*
 * Asks whether one payment method type is enabled. DefaultIsPaymentMethodTypeEnabledAction loads
 * the bootstrap and maps it through isPaymentMethodTypeEnabled. No per-purchase rule applies, so
 * CASH can read true here even where GetPaymentMethodTypesAction would leave it out.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.plugins.bootstrap.BootstrapRepository
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * Whether the provider offers a payment method type at all. Fails when the bootstrap cannot be
 * loaded.
 */
interface IsPaymentMethodTypeEnabledAction {
    operator fun invoke(type: PaymentMethod.Type): Single<Boolean>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultIsPaymentMethodTypeEnabledAction): IsPaymentMethodTypeEnabledAction
    }
}

class DefaultIsPaymentMethodTypeEnabledAction @Inject constructor(
    private val bootstrapRepository: BootstrapRepository
) : IsPaymentMethodTypeEnabledAction {

    /**
     * A bootstrap load error is not caught and reaches the subscriber as an error.
     */
    override fun invoke(type: PaymentMethod.Type): Single<Boolean> =
        bootstrapRepository.getBootstrap().map { it.isPaymentMethodTypeEnabled(type) }
}
