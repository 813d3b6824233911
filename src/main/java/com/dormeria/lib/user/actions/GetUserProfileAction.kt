/*
 * Loads the user profile and turns each kind of API result into one of three outcomes: a profile,
 * a plain error, or an interruption. Each failure is logged before its outcome is returned. The
 * binder maps the interface onto the default implementation for injection.
 */
package com.dormeria.lib.user.actions

import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.api.service.logApiError
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.plugins.userprofile.UserProfile
import com.dormeria.plugins.userprofile.toUserProfile
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the profile of the logged-in user from the backend. The Single does not fail.
 */
interface GetUserProfileAction {
    operator fun invoke(): Single<Result>

    sealed class Result {
        data class Success(val userProfile: UserProfile) : Result()
        object Error : Result()

        /** The backend answer was handled elsewhere (e.g. the user was logged out). */
        object Interrupted : Result()
    }
}

class DefaultGetUserProfileAction @Inject constructor(
    private val iokiService: IokiService
) : GetUserProfileAction {

    /**
     * Every failure becomes a Result value inside map, so callers branch on the value instead of
     * handling onError.
     */
    override fun invoke(): Single<GetUserProfileAction.Result> = iokiService.getUser().map { result ->
        when (result) {
            is ApiResult.Success -> GetUserProfileAction.Result.Success(result.data.toUserProfile())
            is ApiResult.Error.Api -> {
                logApiError(result) { "Cannot load user profile" }
                // Intercepted API errors become Interrupted and other API errors become Error;
                // both are logged first.
                if (result.intercepted) GetUserProfileAction.Result.Interrupted else GetUserProfileAction.Result.Error
            }
            is ApiResult.Error.Connectivity -> {
                // Connectivity failures log at WARN and generic ones at ERROR, each only if that
                // level is loggable.
                if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(this, "Cannot load user profile", result.error)
                GetUserProfileAction.Result.Error
            }
            is ApiResult.Error.Generic -> {
                if (Logger.isLoggable(Severity.ERROR)) Logger.logError(this, "Cannot load user profile", result.error)
                GetUserProfileAction.Result.Error
            }
        }
    }
}

/**
 * Lets injection ask for GetUserProfileAction and receive DefaultGetUserProfileAction.
 */
@Module
abstract class GetUserProfileActionBinder {
    @Binds
    internal abstract fun bind(impl: DefaultGetUserProfileAction): GetUserProfileAction
}
