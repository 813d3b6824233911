package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiFailedPaymentResponse
import com.dormeria.api.models.ApiPaymentRecoveryRequest
import com.dormeria.api.service.IokiService
import com.dormeria.domain.payment.actions.util.toApiPaymentMethod
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.stripe.StripeAdapter
import com.dormeria.lib.stripe.StripeInitAction
import com.dormeria.textref.TextRef
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * Pays all failed payments of the user with one payment method. The Single does not fail.
 */
interface PayOutstandingMoneyAction {
    operator fun invoke(hostFragment: Fragment, paymentMethod: PaymentMethod): Single<Result>

    sealed class Result {
        object Success : Result()

        /**
         * The bank wants the user to confirm the card payment (e.g. 3D Secure): [authenticate]
         * shows Stripe's screen from the fragment, whose activity result then tells the outcome.
         */
        class AuthenticationRequired(val authenticate: suspend Fragment.() -> Unit) : Result()

        object ConnectivityError : Result()

        /** [message] is null when there is nothing (more) to tell the user. */
        data class UnknownError(val message: TextRef?) : Result()
    }

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultPayOutstandingMoneyAction): PayOutstandingMoneyAction
    }
}

class DefaultPayOutstandingMoneyAction @Inject constructor(
    private val iokiService: IokiService,
    private val stripeAdapter: StripeAdapter,
    private val stripeInitAction: StripeInitAction,
    private val purchaseAction: PurchaseAction,
) : PayOutstandingMoneyAction {

    override fun invoke(hostFragment: Fragment, paymentMethod: PaymentMethod): Single<PayOutstandingMoneyAction.Result> =
        purchaseAction(hostFragment, paymentMethod) { paypalSecureElement ->
            iokiService.payFailedPayments(ApiPaymentRecoveryRequest(paymentMethod.toApiPaymentMethod(), paypalSecureElement))
                .toPurchaseActionResult()
        }.flatMap(::toResult)

    private fun toResult(result: PurchaseResult<ApiFailedPaymentResponse>): Single<PayOutstandingMoneyAction.Result> =
        when (result) {
            is PurchaseResult.Success -> when (val response = result.data) {
                is ApiFailedPaymentResponse.PaymentRecovery -> Single.just(PayOutstandingMoneyAction.Result.Success)
                // Stripe's screens need the SDK set up first.
                is ApiFailedPaymentResponse.RequiresAction -> stripeInitAction()
                    .toSingleDefault<PayOutstandingMoneyAction.Result>(
                        PayOutstandingMoneyAction.Result.AuthenticationRequired {
                            stripeAdapter.handleNextActionForPayment(this, response.clientSecret)
                        }
                    )
                    .onErrorReturn { PayOutstandingMoneyAction.Result.UnknownError(null) }
            }
            PurchaseResult.ConnectivityError -> Single.just(PayOutstandingMoneyAction.Result.ConnectivityError)
            is PurchaseResult.UnknownError -> Single.just(PayOutstandingMoneyAction.Result.UnknownError(result.message))
        }
}
