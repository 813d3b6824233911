package com.dormeria.api

import com.dormeria.api.service.Result

/**
 * Sees every API error of the service before its caller does. The server marks the cases with
 * the HTTP status and an error code: 401 (code "unauthorized") for a missing or expired login,
 * 403 with code "tos_not_accepted" for terms the user must accept first, 426 with code
 * "client_version_outdated" for an app version the server no longer serves.
 */
interface ApiErrorInterceptor {
    /** Returns true when it handled [error]; the caller then gets it marked as intercepted. */
    fun intercept(error: Result.Error.Api): Boolean
}
