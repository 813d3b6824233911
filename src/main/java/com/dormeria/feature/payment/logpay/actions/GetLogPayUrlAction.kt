/*
 * Asks the backend for the LogPay page address of a payment type. It turns the service's result
 * into Success with the URL, or into Error with an optional message, and logs each failure.
 * Failures the service reports as results therefore reach callers as values, not as Single errors.
 */
package com.dormeria.feature.payment.logpay.actions

import com.dormeria.api.models.ApiLogPayType
import com.dormeria.api.models.ApiLogPayUrlRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.feature.payment.logpay.R
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.textref.TextRef
import io.reactivex.Single

/**
 * The address of LogPay's page on which the user adds a payment method of the type.
 */
fun interface GetLogPayUrlAction {
    operator fun invoke(type: ApiLogPayType): Single<Result>

    sealed class Result {
        data class Success(val url: String) : Result()

        /** [message] is null when there is nothing (more) to tell the user. */
        data class Error(val message: TextRef?) : Result()
    }
}

internal class DefaultGetLogPayUrlAction(private val iokiService: IokiService) : GetLogPayUrlAction {

    override fun invoke(type: ApiLogPayType): Single<GetLogPayUrlAction.Result> =
        iokiService.getLogPayUrl(ApiLogPayUrlRequest(type)).map { result ->
            when (result) {
                is ApiResult.Success -> GetLogPayUrlAction.Result.Success(result.data.url)
                is ApiResult.Error.Api -> {
                    // API errors are logged with their details. An intercepted one yields no
                    // message; otherwise the server's user message is used or, failing that, the
                    // generic text.
                    logApiError(result) { "Cannot get LogPay url" }
                    GetLogPayUrlAction.Result.Error(
                        if (result.intercepted) null else result.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic)
                    )
                }
                is ApiResult.Error.Connectivity -> {
                    // Connectivity problems log only a warning and tell the user there is no
                    // connection.
                    logWarn(result.error)
                    GetLogPayUrlAction.Result.Error(TextRef.stringRes(R.string.common_no_connection))
                }
                is ApiResult.Error.Generic -> {
                    // Anything else is logged as an error and shown as the generic message.
                    logError(result.error)
                    GetLogPayUrlAction.Result.Error(TextRef.stringRes(R.string.common_error_generic))
                }
            }
        }
}
