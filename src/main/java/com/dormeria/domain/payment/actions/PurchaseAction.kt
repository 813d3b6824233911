/*
 * Runs a purchase call that the caller supplies, first collecting PayPal device data when the
 * method is PayPal. For PayPal, DefaultPurchaseAction fetches a client token, asks a
 * BraintreeClient for the secure element on the main dispatcher, and only then calls purchase with
 * it. If the token or the secure element fails, the result is a PurchaseResult error, and purchase
 * is never called.
 */
package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.braintreepayments.api.BraintreeClient
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle

/**
 * Runs a purchase with a payment method. A PayPal payment needs the device data of this device
 * (the secure element), which is collected first and handed to [purchase]; other methods get null.
 */
interface PurchaseAction {
    operator fun <T> invoke(
        hostFragment: Fragment,
        paymentMethod: PaymentMethod,
        purchase: (paypalSecureElement: String?) -> Single<PurchaseResult<T>>,
    ): Single<PurchaseResult<T>>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultPurchaseAction): PurchaseAction
    }
}

class DefaultPurchaseAction @Inject constructor(
    private val createPaypalClientTokenAction: CreatePaypalClientTokenAction
) : PurchaseAction {

    override fun <T> invoke(
        hostFragment: Fragment,
        paymentMethod: PaymentMethod,
        purchase: (paypalSecureElement: String?) -> Single<PurchaseResult<T>>,
    ): Single<PurchaseResult<T>> {
        // Methods other than PayPal skip all of the steps below: purchase runs at once with a null
        // secure element.
        if (paymentMethod !is PaymentMethod.Paypal) return purchase(null)
        // Read now, while the fragment must be attached, since requireContext throws otherwise.
        // The application context then serves the asynchronous work without holding the fragment.
        val context = hostFragment.requireContext().applicationContext
        // rxSingle runs this block only once the Single is subscribed, and runs it on
        // Dispatchers.Main.
        return rxSingle(Dispatchers.Main) {
            when (val token = createPaypalClientTokenAction()) {
                is CreatePaypalClientTokenAction.Result.Success -> try {
                    // The try catches only this call's exception; the token failure cases are
                    // mapped in the branches below.
                    SecureElement.Collected(BraintreeClient(context, token.clientToken).getSecureElement(context))
                } catch (e: Exception) {
                    // getSecureElement has logged the cause.
                    SecureElement.Failed(PurchaseResult.UnknownError(null))
                }
                // Each token failure keeps its own kind, so a connectivity failure still reaches
                // the caller as ConnectivityError.
                CreatePaypalClientTokenAction.Result.ConnectivityError ->
                    SecureElement.Failed(PurchaseResult.ConnectivityError)
                is CreatePaypalClientTokenAction.Result.UnknownError ->
                    SecureElement.Failed(PurchaseResult.UnknownError(token.message))
            }
        }.flatMap { secureElement ->
            when (secureElement) {
                is SecureElement.Collected -> purchase(secureElement.value)
                is SecureElement.Failed -> {
                    // Logged under this action; the returned result already tells the caller why
                    // nothing was bought.
                    if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(this, "PayPal purchase not started", null)
                    Single.just(secureElement.result)
                }
            }
        }
    }

    /**
     * Carries either the collected data or the error to return. Because PurchaseResult is
     * covariant in T, a PurchaseResult<Nothing> in Failed fits any PurchaseResult<T> and is
     * returned as it is.
     */
    private sealed class SecureElement {
        class Collected(val value: String) : SecureElement()
        class Failed(val result: PurchaseResult<Nothing>) : SecureElement()
    }
}
