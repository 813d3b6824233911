package com.dormeria.api.service

import com.dormeria.api.models.ApiBody
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Maps a response with an enveloped body to a [Result], as the per-call mappers beside it do; an
 * empty successful body is an error.
 */
class ResponseMapper<T>(private val service: DefaultIokiService) : Function<Response<ApiBody<out T>>, Result<T>> {
    override fun apply(it: Response<ApiBody<out T>>): Result<T> = when {
        it.isSuccessful -> {
            if (Logger.isLoggable(Severity.DEBUG)) Logger.logDebug("Successful: ${it.raw().request.url}")
            val body = it.body() ?: throw IllegalArgumentException("Failed to convert body 'null' of ${it.raw().request.url}")
            Result.Success(body.data, body.meta)
        }
        else -> mapApiError(it, service.apiErrorsParser, service.interceptors)
    }
}

/** Maps a response that has no body to a [Result] of Unit. */
class EmptyResponseMapper(private val service: DefaultIokiService) : Function<Response<Void>, Result<Unit>> {
    override fun apply(it: Response<Void>): Result<Unit> = when {
        it.isSuccessful -> {
            if (Logger.isLoggable(Severity.DEBUG)) Logger.logDebug("Successful: ${it.raw().request.url}")
            Result.Success(Unit)
        }
        else -> mapApiError(it, service.apiErrorsParser, service.interceptors)
    }
}
