/*
 * Asks the backend through IokiService for a PayPal client token and turns the API result into a
 * Success, a ConnectivityError or an UnknownError. invoke suspends on the Rx Single with await,
 * then maps each ApiResult case and logs every failure. The Dagger Binder module makes
 * DefaultCreatePaypalClientTokenAction the implementation that callers receive.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.textref.TextRef
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

/**
 * Gets the client token a Braintree client needs to talk to PayPal for the user.
 */
interface CreatePaypalClientTokenAction {
    suspend operator fun invoke(): Result

    sealed class Result {
        data class Success(val clientToken: String) : Result()
        object ConnectivityError : Result()

        /** [message] is null when there is nothing (more) to tell the user. */
        data class UnknownError(val message: TextRef?) : Result()
    }

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultCreatePaypalClientTokenAction): CreatePaypalClientTokenAction
    }
}

class DefaultCreatePaypalClientTokenAction @Inject constructor(
    private val iokiService: IokiService
) : CreatePaypalClientTokenAction {

    /**
     * The when has no else branch, so it relies on these four ApiResult cases covering every
     * result.
     */
    override suspend fun invoke(): CreatePaypalClientTokenAction.Result =
        when (val result = iokiService.createPaypalClientToken().await()) {
            is ApiResult.Success -> CreatePaypalClientTokenAction.Result.Success(result.data.clientToken)
            is ApiResult.Error.Api -> {
                logApiError(result) { "Cannot create PayPal client token" }
                // An intercepted error yields UnknownError(null), so the caller shows no message
                // of its own; otherwise the API's user message is passed on.
                CreatePaypalClientTokenAction.Result.UnknownError(if (result.intercepted) null else result.userErrorMessage)
            }
            is ApiResult.Error.Connectivity -> {
                // Logged as a warning, with the exception, only when WARN is loggable.
                if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(this, "Cannot create PayPal client token", result.error)
                CreatePaypalClientTokenAction.Result.ConnectivityError
            }
            is ApiResult.Error.Generic -> {
                // Unclassified failures have no message for the user, hence UnknownError(null).
                if (Logger.isLoggable(Severity.ERROR)) Logger.logError(this, "Cannot create PayPal client token", result.error)
                CreatePaypalClientTokenAction.Result.UnknownError(null)
            }
        }
}
