package com.dormeria.lib.stripe

import android.content.Intent
import io.reactivex.Maybe

/** Reads the outcome of a payment authentication from an activity result; empty when it is not Stripe's. */
fun interface StripePaymentResultAction {
    operator fun invoke(requestCode: Int, data: Intent?): Maybe<Result>

    sealed class Result {
        object Succeeded : Result()
        object Canceled : Result()
        data class Failed(val message: String?) : Result()
    }
}
