package com.dormeria.lib.stripe

import android.content.Intent
import androidx.fragment.app.Fragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.LocalSetupIntents
import com.stripe.android.PaymentIntentResult
import com.stripe.android.SetupIntentResult
import com.stripe.android.core.model.StripeModel
import com.stripe.android.model.ConfirmSetupIntentParams
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.await

/**
 * The Stripe calls the app makes. Confirmations start Stripe's own screens from [Fragment]; their
 * outcome comes back through the fragment's activity result.
 */
class StripeAdapter(private val stripeProvider: StripeProvider) {

    /** Stripe can't be reached here: the confirmation goes to the stand-in. */
    suspend fun confirmSetupIntent(fragment: Fragment, params: ConfirmSetupIntentParams) {
        LocalSetupIntents.confirmSetupIntent(fragment, params)
    }

    /** Authenticates a payment that needs it, e.g. by 3D Secure. */
    suspend fun handleNextActionForPayment(fragment: Fragment, clientSecret: String) {
        stripeProvider.getStripe().await().handleNextActionForPayment(fragment, clientSecret)
    }

    /** Empty when the activity result is not Stripe's. The stand-in answers it, without a Stripe instance. */
    fun onSetupResult(requestCode: Int, data: Intent?): Maybe<SetupIntentResult> =
        onResult(data) { intent, callback -> LocalSetupIntents.onSetupResult(requestCode, intent, callback) }

    /** Empty when the activity result is not Stripe's. */
    fun onPaymentResult(requestCode: Int, data: Intent?): Maybe<PaymentIntentResult> {
        data ?: return Maybe.empty()
        return stripeProvider.getStripe().flatMapMaybe { stripe ->
            onResult(data) { intent, callback -> stripe.onPaymentResult(requestCode, intent, callback) }
        }
    }

    private fun <T : StripeModel> onResult(
        data: Intent?,
        handle: (Intent, ApiResultCallback<T>) -> Boolean,
    ): Maybe<T> {
        data ?: return Maybe.empty()
        return Maybe.create<T> { emitter ->
            val isStripeResult = handle(data, object : ApiResultCallback<T> {
                override fun onSuccess(result: T) = emitter.onSuccess(result)

                override fun onError(e: Exception) {
                    emitter.tryOnError(e)
                }
            })
            if (!isStripeResult) emitter.onComplete()
        }
    }
}
