/*
 * Catches API errors with HTTP status 426, logs a warning naming the app version and reports the
 * error to AppVersionOutdatedProvider. It returns true only for such errors and false for all
 * others.
 */
package com.dormeria.plugins.appversionoutdated

import com.dormeria.api.ApiErrorInterceptor
import com.dormeria.api.models.ApiErrorBody
import com.dormeria.api.service.Result
import com.dormeria.dagger.AppVersionName
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import javax.inject.Inject

private const val HTTP_UPGRADE_REQUIRED = 426
private const val CODE_CLIENT_VERSION_OUTDATED = "client_version_outdated"

class AppVersionOutdatedResultInterceptor @Inject constructor(
    private val provider: AppVersionOutdatedProvider,
    @AppVersionName private val appVersionName: String,
) : ApiErrorInterceptor {

    override fun intercept(error: Result.Error.Api): Boolean {
        if (error.httpStatusCode != HTTP_UPGRADE_REQUIRED) return false
        // The isLoggable guard skips building the message string when warnings are not logged.
        if (Logger.isLoggable(Severity.WARN)) {
            Logger.logWarn(this, "App version $appVersionName is outdated", null)
        }
        // Reports the body's client_version_outdated entry if there is one. Otherwise it builds an
        // error with that code and a null second value, so observers receive that code either way.
        provider.onAppVersionOutdated(
            error.errors.firstOrNull { it.code == CODE_CLIENT_VERSION_OUTDATED }
                ?: ApiErrorBody.ApiError(CODE_CLIENT_VERSION_OUTDATED, null)
        )
        return true
    }
}
