package com.dormeria.domain.payment.actions

import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.textref.TextRef

/**
 * The stored payment methods of the user, or why they could not be had.
 */
sealed class PaymentMethodsResult {
    data class Success(val methods: List<PaymentMethod>) : PaymentMethodsResult()
    object ConnectivityError : PaymentMethodsResult()

    /** [message] is null when there is nothing (more) to tell the user. */
    data class UnknownError(val message: TextRef?) : PaymentMethodsResult()
}

/** The error results of a backend call about payment methods, logged with [what] was done. */
internal fun Result.Error.toPaymentMethodsResult(source: Any, what: String): PaymentMethodsResult = when (this) {
    is Result.Error.Api -> {
        source.logApiError(this) { what }
        PaymentMethodsResult.UnknownError(if (intercepted) null else userErrorMessage)
    }
    is Result.Error.Connectivity -> {
        if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(source, what, error)
        PaymentMethodsResult.ConnectivityError
    }
    is Result.Error.Generic -> {
        if (Logger.isLoggable(Severity.ERROR)) Logger.logError(source, what, error)
        PaymentMethodsResult.UnknownError(null)
    }
}
