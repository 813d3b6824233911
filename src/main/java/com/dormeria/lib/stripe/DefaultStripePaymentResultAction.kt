/*
 * Turns the PaymentIntentResult that StripeAdapter reads from an activity result into the app's
 * Succeeded, Canceled or Failed result.
 */
package com.dormeria.lib.stripe

import android.content.Intent
import com.dormeria.lib.stripe.StripePaymentResultAction.Result
import com.stripe.android.StripeIntentResult
import io.reactivex.Maybe
import javax.inject.Inject

class DefaultStripePaymentResultAction @Inject constructor(
    private val stripeAdapter: StripeAdapter,
) : StripePaymentResultAction {

    /**
     * An empty Maybe passes through when the result is not Stripe's. Any other outcome, such as
     * FAILED, becomes Failed with Stripe's failure message, which may be null.
     */
    override fun invoke(requestCode: Int, data: Intent?): Maybe<Result> =
        stripeAdapter.onPaymentResult(requestCode, data).map { result ->
            when (result.outcome) {
                StripeIntentResult.Outcome.SUCCEEDED -> Result.Succeeded
                StripeIntentResult.Outcome.CANCELED -> Result.Canceled
                else -> Result.Failed(result.failureMessage)
            }
        }
}
