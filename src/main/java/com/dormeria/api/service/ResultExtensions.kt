@file:JvmName("ResultExtensions")

package com.dormeria.api.service

import com.dormeria.R
import com.dormeria.api.ApiErrorInterceptor
import com.dormeria.api.retrofit.ApiErrorsParser
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.textref.TextRef
import io.reactivex.Single
import retrofit2.Response

/** The message the server gave for the user, if any. */
val Result.Error.Api.userErrorMessage: TextRef?
    @JvmName("userErrorMessageOf")
    get() = errors.firstOrNull { !it.message.isNullOrBlank() }?.message?.let(TextRef::string)

fun Result.Error.Api.getUserErrorMessage(): TextRef? = userErrorMessage

@JvmName("getUserErrorMessageFor")
fun getUserErrorMessage(error: Result.Error.Api): TextRef? = error.userErrorMessage

/** Logs an API error as a warning, with what [source] was doing. */
fun logApiError(source: Any, error: Result.Error.Api, message: () -> String) {
    if (Logger.isLoggable(Severity.WARN)) {
        val codes = error.errors.joinToString { it.code }
        Logger.logWarn(source, "${message()}. HTTP ${error.httpStatusCode} [$codes]", null)
    }
}

@JvmName("logApiErrorFrom")
fun Any.logApiError(error: Result.Error.Api, message: () -> String) = logApiError(this, error, message)

/** One branch per kind of result; the value of the branch taken is returned. */
inline fun <T, R> Result<T>.map(
    onSuccess: (T) -> R,
    onApiError: (Result.Error.Api) -> R,
    onConnectivityError: (Result.Error.Connectivity) -> R,
    onGeneralError: (Result.Error.Generic) -> R,
): R = when (this) {
    is Result.Success -> onSuccess(data)
    is Result.Error.Api -> onApiError(this)
    is Result.Error.Connectivity -> onConnectivityError(this)
    is Result.Error.Generic -> onGeneralError(this)
}

/**
 * The data of a success; any error fails the Single: an API error as [ApiErrorException] (a 409
 * as [Http409ConflictException]), the others with their cause.
 */
fun <T> Single<Result<T>>.mapResultOrError(): Single<T> = map { result ->
    when (result) {
        is Result.Success -> result.data
        is Result.Error.Api -> {
            val message = result.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic)
            throw if (result.httpStatusCode == 409) Http409ConflictException(message) else ApiErrorException(message)
        }
        is Result.Error.Connectivity -> throw result.error
        is Result.Error.Generic -> throw result.error
    }
}

/** An unsuccessful response as an API error, after every interceptor has seen it. */
internal fun <T> mapApiError(
    response: Response<*>,
    apiErrorsParser: ApiErrorsParser,
    interceptors: Set<ApiErrorInterceptor>,
): Result<T> {
    val error = Result.Error.Api(response.code(), apiErrorsParser.parse(response.errorBody()))
    if (Logger.isLoggable(Severity.DEBUG)) Logger.logDebug("Failed: ${response.raw().request.url} ${response.code()}")
    // Every interceptor sees the error, also after one has handled it.
    val intercepted = interceptors.fold(false) { handled, interceptor -> interceptor.intercept(error) || handled }
    return if (intercepted) error.copy(intercepted = true) else error
}
