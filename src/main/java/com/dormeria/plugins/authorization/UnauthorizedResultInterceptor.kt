package com.dormeria.plugins.authorization

import com.dormeria.api.ApiErrorInterceptor
import com.dormeria.api.service.Result
import com.dormeria.lifecycle.LogoutNotifier

private const val HTTP_UNAUTHORIZED = 401

/** A 401 means the login is gone or expired: the user is logged out. */
class UnauthorizedResultInterceptor(private val logoutNotifier: LogoutNotifier) : ApiErrorInterceptor {
    override fun intercept(error: Result.Error.Api): Boolean {
        if (error.httpStatusCode != HTTP_UNAUTHORIZED) return false
        logoutNotifier.onLogout()
        return true
    }
}
