package com.dormeria.domain.payment.actions

import com.dormeria.api.models.ApiPaymentMethod
import com.dormeria.api.models.ApiPaymentMethodRequest
import com.dormeria.domain.payment.actions.util.PaymentMethodRepository
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * Stores the PayPal account of a completed PayPal flow: its nonce and the device data (secure
 * element). The result holds all methods, the new one included. The Single does not fail.
 */
interface AddPaypalPaymentMethodAction {
    operator fun invoke(nonce: String, secureElement: String): Single<PaymentMethodsResult>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: RepositoryAddPaypalPaymentMethodAction): AddPaypalPaymentMethodAction
    }
}

class RepositoryAddPaypalPaymentMethodAction @Inject constructor(
    private val paymentMethodRepository: PaymentMethodRepository
) : AddPaypalPaymentMethodAction {
    override fun invoke(nonce: String, secureElement: String): Single<PaymentMethodsResult> =
        paymentMethodRepository.add(
            ApiPaymentMethodRequest(ApiPaymentMethod.Type.PAYPAL, stripePaymentMethodId = null, paypalNonce = nonce, paypalDeviceData = secureElement)
        )
}
