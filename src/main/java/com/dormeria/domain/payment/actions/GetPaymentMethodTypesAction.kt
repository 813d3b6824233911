/*
 * Works out which payment method types a purchase may be paid with. For each call,
 * DefaultGetPaymentMethodTypesAction loads the bootstrap, then keeps each PaymentMethod.Type that
 * passes the fixed rule in isAllowedFor and is enabled in that bootstrap.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.plugins.bootstrap.BootstrapRepository
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * The payment method types the provider offers for a purchase. Fails when the bootstrap cannot
 * be loaded.
 */
interface GetPaymentMethodTypesAction {
    operator fun invoke(purchaseType: PurchaseType): Single<Set<PaymentMethod.Type>>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultGetPaymentMethodTypesAction): GetPaymentMethodTypesAction
    }
}

class DefaultGetPaymentMethodTypesAction @Inject constructor(
    private val bootstrapRepository: BootstrapRepository
) : GetPaymentMethodTypesAction {

    /**
     * A failed bootstrap load passes through map untouched, so the Single fails and no partial set
     * is emitted. The set keeps the order of Type.values(), because filter and toSet both keep
     * order.
     */
    override fun invoke(purchaseType: PurchaseType): Single<Set<PaymentMethod.Type>> =
        bootstrapRepository.getBootstrap().map { bootstrap ->
            PaymentMethod.Type.values()
                .filter { it.isAllowedFor(purchaseType) && bootstrap.isPaymentMethodTypeEnabled(it) }
                .toSet()
        }

    /**
     * Example: for a RIDE purchase, both CASH and SERVICE_CREDITS pass. For a SERVICE_CREDITS
     * purchase, neither passes, so only card, SEPA debit and PayPal stay, each still subject to
     * the bootstrap.
     */
    private fun PaymentMethod.Type.isAllowedFor(purchaseType: PurchaseType): Boolean = when (this) {
        PaymentMethod.Type.CASH -> purchaseType == PurchaseType.RIDE
        PaymentMethod.Type.SERVICE_CREDITS -> purchaseType != PurchaseType.SERVICE_CREDITS
        PaymentMethod.Type.CARD, PaymentMethod.Type.SEPA_DEBIT, PaymentMethod.Type.PAYPAL -> true
    }
}
