package com.dormeria.feature.payment.stripe

import android.content.Intent
import com.dormeria.api.models.ApiPaymentMethod
import com.dormeria.domain.payment.actions.AddStripePaymentMethodAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.lib.logger.logWarn
import com.dormeria.lib.stripe.StripeAdapter
import com.dormeria.textref.TextRef
import com.stripe.android.StripeIntentResult
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Stores the payment method of a setup intent Stripe has confirmed, read from the activity result
 * of the confirmation. Empty when the result is not Stripe's; a cancelled confirmation ends
 * without a message.
 */
internal fun StripeAdapter.storeConfirmedPaymentMethod(
    requestCode: Int,
    data: Intent?,
    type: ApiPaymentMethod.Type,
    addStripePaymentMethodAction: AddStripePaymentMethodAction,
): Maybe<PaymentMethodsResult> = onSetupResult(requestCode, data)
    .flatMapSingleElement { result ->
        val paymentMethodId = result.intent.paymentMethodId
        when {
            result.outcome == StripeIntentResult.Outcome.SUCCEEDED && paymentMethodId != null ->
                addStripePaymentMethodAction(type, paymentMethodId)
            result.outcome == StripeIntentResult.Outcome.CANCELED -> Single.just(PaymentMethodsResult.UnknownError(null))
            else -> Single.just(
                PaymentMethodsResult.UnknownError(
                    result.failureMessage?.let { TextRef.string(it) } ?: TextRef.stringRes(R.string.common_error_generic)
                )
            )
        }
    }
    .onErrorReturn { error ->
        logWarn(this, error)
        PaymentMethodsResult.UnknownError(TextRef.stringRes(R.string.common_error_generic))
    }

/** What to tell the user about a payment method that could not be stored; null when nothing. */
internal fun PaymentMethodsResult.errorMessage(): TextRef? = when (this) {
    is PaymentMethodsResult.Success -> null
    PaymentMethodsResult.ConnectivityError -> TextRef.stringRes(R.string.common_no_connection)
    is PaymentMethodsResult.UnknownError -> message
}
