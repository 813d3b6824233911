package com.dormeria.domain.payment.actions

import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.LocalPayPalFlows
import dagger.Binds
import dagger.Module
import javax.inject.Inject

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

/** PayPal can't be reached here: the browser switch goes to the stand-in. */
class DefaultStartPaypalFlowAction @Inject constructor() : StartPaypalFlowAction {

    override suspend fun invoke(hostActivity: FragmentActivity, clientToken: String): StartPaypalFlowAction.Result {
        LocalPayPalFlows.start(clientToken)
        return StartPaypalFlowAction.Result.Started
    }
}
