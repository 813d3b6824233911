package com.dormeria.domain.payment.actions

import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.LocalPayPalFlows
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Picks up the outcome of the PayPal flow when the user is back from the browser: the nonce of
 * the PayPal account and the device data (secure element) to store it with.
 */
interface CompletePaypalFlowAction {
    operator fun invoke(hostActivity: FragmentActivity, clientToken: String): Flow<Result>

    sealed class Result {
        /** No PayPal flow came back (yet). */
        object NoBrowserResult : Result()

        /** Back from PayPal; nonce and device data are being collected. */
        object Completing : Result()

        data class Success(val secureElement: String, val nonce: String) : Result()
        object UserCancelled : Result()
        object Error : Result()
    }

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultCompletePaypalFlowAction): CompletePaypalFlowAction
    }
}

/** PayPal can't be reached here: the outcome of the browser switch comes from the stand-in. */
class DefaultCompletePaypalFlowAction @Inject constructor() : CompletePaypalFlowAction {

    override fun invoke(hostActivity: FragmentActivity, clientToken: String): Flow<CompletePaypalFlowAction.Result> = flow {
        when (val result = LocalPayPalFlows.deliverResult(clientToken)) {
            null -> emit(CompletePaypalFlowAction.Result.NoBrowserResult)
            else -> {
                emit(CompletePaypalFlowAction.Result.Completing)
                emit(CompletePaypalFlowAction.Result.Success(secureElement = result.deviceData, nonce = result.nonce))
            }
        }
    }
}
