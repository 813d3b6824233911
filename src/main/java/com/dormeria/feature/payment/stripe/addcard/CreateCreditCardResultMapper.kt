/*
 * Turns each outcome of the setup-intent request into either a deferred confirmation step or an
 * optional user-facing error, logging failures on the way. It implements RxJava's Function, so it
 * can be passed to map, and the card params it was built with are merged with the server's client
 * secret.
 */
package com.dormeria.feature.payment.stripe.addcard

import com.dormeria.api.models.ApiStripeSetupIntent
import com.dormeria.api.service.Result
import com.dormeria.api.service.userErrorMessage
import com.dormeria.feature.payment.stripe.R
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.textref.TextRef
import com.stripe.android.model.CardParams
import io.reactivex.functions.Function

// Maps the result of requesting a setup intent to a credit card creation result
class CreateCreditCardResultMapper(
    private val cardParams: CardParams,
    private val actions: DefaultAddCreditCardActions,
) : Function<Result<ApiStripeSetupIntent>, CreditCardCreationResult> {

    override fun apply(value: Result<ApiStripeSetupIntent>): CreditCardCreationResult =
        when (value) {
            is Result.Success -> {
                val confirmSetupParams = createConfirmParams(
                    cardParams,
                    value.data.clientSecret
                )

                // Confirmation does not run here; it is wrapped in a lambda whose receiver is
                // supplied by whoever invokes it later.
                CreditCardCreationResult.Success(
                    confirmSetup = { actions.stripe.confirmSetupIntent(this, confirmSetupParams) }
                )
            }
            is Result.Error.Api -> {
                // This guard skips building the message string when WARN logging is off.
                if (Logger.isLoggable(Severity.WARN)) {
                    Logger.logWarn(actions, "error when creating credit card. HTTP ${value.httpStatusCode}", null)
                }

                CreditCardCreationResult.Error(
                    message = if (value.intercepted) {
                        null
                    } else {
                        // A server-provided message wins; otherwise the generic error text is
                        // used.
                        value.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic)
                    }
                )
            }

            is Result.Error.Connectivity -> {
                // Connectivity failures are logged as warnings, while generic failures are logged
                // as errors below.
                logWarn(actions, value.error)

                CreditCardCreationResult.Error(
                    message = TextRef.stringRes(R.string.common_no_connection)
                )
            }
            is Result.Error.Generic -> {
                logError(actions, value.error)

                CreditCardCreationResult.Error(
                    message = TextRef.stringRes(R.string.common_error_generic)
                )
            }
        }
}
