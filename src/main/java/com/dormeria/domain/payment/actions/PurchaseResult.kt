package com.dormeria.domain.payment.actions

import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.textref.TextRef
import io.reactivex.Single

/**
 * The outcome of paying for something.
 */
sealed class PurchaseResult<out T> {
    data class Success<out T>(val data: T) : PurchaseResult<T>()
    object ConnectivityError : PurchaseResult<Nothing>()

    /** [message] is null when there is nothing (more) to tell the user. */
    data class UnknownError(val message: TextRef?) : PurchaseResult<Nothing>()
}

/** The backend answer of a purchase as its result; errors are logged. */
internal fun <T> Single<Result<T>>.toPurchaseActionResult(): Single<PurchaseResult<T>> = map { result ->
    when (result) {
        is Result.Success -> PurchaseResult.Success(result.data)
        is Result.Error.Api -> {
            logApiError(PurchaseResult::class.java.name, result) { "Purchase failed" }
            PurchaseResult.UnknownError(if (result.intercepted) null else result.userErrorMessage)
        }
        is Result.Error.Connectivity -> {
            if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(PurchaseResult::class.java.name, "Purchase failed", result.error)
            PurchaseResult.ConnectivityError
        }
        is Result.Error.Generic -> {
            if (Logger.isLoggable(Severity.ERROR)) Logger.logError(PurchaseResult::class.java.name, "Purchase failed", result.error)
            PurchaseResult.UnknownError(null)
        }
    }
}
