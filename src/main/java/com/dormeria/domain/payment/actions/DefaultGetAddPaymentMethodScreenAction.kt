/*
 * Chooses the destination for adding a payment method from the requested type and the bootstrap's
 * payment service provider. Under Stripe, credit card and SEPA map straight to Stripe create
 * screens. Under LogPay, the code first asks whether the user has a LogPay account, then picks one
 * of two destinations derived from the type. PayPal is reachable only through LogPay. Unsupported
 * combinations log an error and yield Failure. Any error raised along the chain is logged and
 * converted to Failure, so the returned Single emits a Result instead of an error.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.api.models.ApiBootstrap
import com.dormeria.api.models.ApiProvider.PaymentServiceProvider.LOGPAY
import com.dormeria.api.models.ApiProvider.PaymentServiceProvider.NONE
import com.dormeria.api.models.ApiProvider.PaymentServiceProvider.STRIPE
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction.Result
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction.Type
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.plugins.bootstrap.BootstrapRepository
import io.reactivex.Single
import javax.inject.Inject

class DefaultGetAddPaymentMethodScreenAction @Inject constructor(
    private val bootstrapRepository: BootstrapRepository,
    private val userHasLogPayAccountAction: UserHasLogPayAccountAction
) : GetAddPaymentMethodScreenAction {

    /**
     * doOnError must come before onErrorReturn so the error is logged before it is replaced. This
     * covers errors from getBootstrap, destinationFor and the LogPay account check.
     */
    override fun invoke(type: Type): Single<Result> =
        bootstrapRepository.getBootstrap()
            .flatMap { destinationFor(type, it) }
            .doOnError { logDetectionError(it) }
            .onErrorReturn { failureResult() }

    private fun destinationFor(type: Type, bootstrap: ApiBootstrap): Single<Result> {
        val provider = bootstrap.provider.paymentServiceProvider
        // These are when expressions without else, so each must name every provider constant. A
        // newly added constant must be handled here before this compiles.
        return when (type) {
            Type.CreditCard -> when (provider) {
                STRIPE -> Single.just(Result.Success(Destination.Payment.CreditCards.CreateWithStripe))
                LOGPAY -> getLogPayScreen(type)
                NONE -> {
                    if (Logger.isLoggable(Severity.ERROR)) {
                        Logger.logError(this, "No possible destination for: $type", null)
                    }
                    Single.just(Result.Failure)
                }
            }
            Type.Sepa -> when (provider) {
                STRIPE -> Single.just(Result.Success(Destination.Payment.Sepa.CreateWithStripe))
                LOGPAY -> getLogPayScreen(type)
                NONE -> {
                    if (Logger.isLoggable(Severity.ERROR)) {
                        Logger.logError(this, "No possible destination for: $type", null)
                    }
                    Single.just(Result.Failure)
                }
            }
            Type.Paypal -> when (provider) {
                LOGPAY -> getLogPayScreen(type)
                // Only LogPay has a PayPal destination, so Stripe is treated like having no
                // provider.
                STRIPE, NONE -> {
                    if (Logger.isLoggable(Severity.ERROR)) {
                        Logger.logError(this, "No possible destination for: $type", null)
                    }
                    Single.just(Result.Failure)
                }
            }
        }
    }

    private fun getLogPayScreen(type: Type): Single<Result> =
        userHasLogPayAccountAction.invoke().flatMap { logPayScreenFor(type, it) }

    private fun logPayScreenFor(type: Type, result: UserHasLogPayAccountAction.Result): Single<Result> =
        when (result) {
            is UserHasLogPayAccountAction.Result.Success -> {
                // For example, Sepa with no LogPay account yields Sepa's
                // toLogPayAccountDestination(). With an account, it yields Sepa's
                // toLogPayDestination().
                val destination: Destination = when {
                    !result.hasLogPayAccount -> type.toLogPayAccountDestination()
                    else -> type.toLogPayDestination()
                }
                Single.just(Result.Success(destination))
            }
            // A Failure from the account check passes through as a normal value, so it is not
            // logged by logDetectionError.
            UserHasLogPayAccountAction.Result.Failure -> Single.just(Result.Failure)
        }

    private fun logDetectionError(it: Throwable) {
        if (Logger.isLoggable(Severity.ERROR)) {
            Logger.logError(this, "Failed to detect payment screen", it)
        }
    }

    private fun failureResult(): Result {
        return Result.Failure
    }
}
