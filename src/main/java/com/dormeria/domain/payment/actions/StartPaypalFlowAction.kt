package com.dormeria.domain.payment.actions

import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalVaultRequest
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

/**
 * Sends the user to PayPal (a browser switch) to allow payments from the PayPal account; the app
 * learns the outcome from [CompletePaypalFlowAction] when it is back.
 */
interface StartPaypalFlowAction {
    suspend operator fun invoke(hostActivity: FragmentActivity, clientToken: String): Result

    sealed class Result {
        object Started : Result()
        object Error : Result()
    }

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultStartPaypalFlowAction): StartPaypalFlowAction
    }
}

class DefaultStartPaypalFlowAction @Inject constructor() : StartPaypalFlowAction {

    override suspend fun invoke(hostActivity: FragmentActivity, clientToken: String): StartPaypalFlowAction.Result =
        try {
            suspendCoroutine<Unit> { continuation ->
                PayPalClient(BraintreeClient(hostActivity, clientToken))
                    .tokenizePayPalAccount(hostActivity, PayPalVaultRequest(), PayPalFlowCallback(continuation))
            }
            StartPaypalFlowAction.Result.Started
        } catch (e: Exception) {
            if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(this, "Cannot start PayPal flow", e)
            StartPaypalFlowAction.Result.Error
        }
}
