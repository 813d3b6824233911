package com.dormeria.api.service

import com.dormeria.api.models.ApiBody
import com.dormeria.api.models.ApiErrorBody
import java.io.IOException

/**
 * Outcome of one backend call. Every [IokiService] call ends in exactly one of these; the Single
 * itself does not fail.
 */
sealed class Result<out T> {

    /** [meta] is set only when the server wrapped a page in the envelope. */
    data class Success<out T>(val data: T, val meta: ApiBody.Meta? = null) : Result<T>()

    sealed class Error : Result<Nothing>() {

        /**
         * The server answered with a non-2xx status. [intercepted] is true when an
         * [com.dormeria.api.ApiErrorInterceptor] already handled it (logout, terms, outdated
         * version), so callers show no message of their own.
         */
        data class Api(
            val httpStatusCode: Int,
            val errors: List<ApiErrorBody.ApiError>,
            val intercepted: Boolean = false,
        ) : Error()

        /** The server could not be reached or the connection broke. */
        data class Connectivity(val error: IOException) : Error()

        /** Anything else: a body that could not be read, no user logged in, a bug. */
        data class Generic(val error: Throwable) : Error()
    }
}
