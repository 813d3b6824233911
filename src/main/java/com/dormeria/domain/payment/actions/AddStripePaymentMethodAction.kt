package com.dormeria.domain.payment.actions

import com.dormeria.api.models.ApiPaymentMethod
import com.dormeria.api.models.ApiPaymentMethodRequest
import com.dormeria.domain.payment.actions.util.PaymentMethodRepository
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * Stores a card or SEPA account the Stripe SDK has confirmed (its setup intent's payment method).
 * The result holds all methods, the new one included. The Single does not fail.
 */
interface AddStripePaymentMethodAction {
    operator fun invoke(type: ApiPaymentMethod.Type, stripePaymentMethodId: String): Single<PaymentMethodsResult>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: RepositoryAddStripePaymentMethodAction): AddStripePaymentMethodAction
    }
}

class RepositoryAddStripePaymentMethodAction @Inject constructor(
    private val paymentMethodRepository: PaymentMethodRepository
) : AddStripePaymentMethodAction {
    override fun invoke(type: ApiPaymentMethod.Type, stripePaymentMethodId: String): Single<PaymentMethodsResult> =
        paymentMethodRepository.add(
            ApiPaymentMethodRequest(type, stripePaymentMethodId = stripePaymentMethodId, paypalNonce = null, paypalDeviceData = null)
        )
}
