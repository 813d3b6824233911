/*
 * Sends a name or e-mail change, tagged with a profile version, through Retryable.retryOnConflict.
 * The version comes from the cached profile, or from the backend when no profile is cached. Each
 * HTTP answer becomes an EditUserProfileAction.Result. Any error that leaves retryOnConflict,
 * including a missing version, ends in a generic error result.
 */
package com.dormeria.domain.user.actions

import com.dormeria.R
import com.dormeria.api.models.ApiUserUpdateRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.api.service.Retryable
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.domain.user.actions.EditUserProfileAction.Result
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.user.actions.GetUserProfileAction
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.dormeria.textref.TextRef
import io.reactivex.Single
import javax.inject.Inject

/**
 * Status codes checked in toResult: 409 is handed to retryOnConflict as an exception, and 403
 * together with the code below means the terms must be accepted first.
 */
private const val HTTP_FORBIDDEN = 403
private const val HTTP_CONFLICT = 409
private const val CODE_TOS_NOT_ACCEPTED = "tos_not_accepted"

/**
 * The change is made on the profile version the app knows; when the backend has a newer one it is
 * made once more on that.
 */
class DefaultEditUserProfileAction @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val getUserProfileAction: GetUserProfileAction,
    private val iokiService: IokiService,
) : EditUserProfileAction {

    /**
     * Only the first emission of the profile stream is used; a null profile value falls back to
     * remoteVersion. Fields left null go into the request as null.
     */
    override fun invoke(firstName: String?, lastName: String?, email: String?): Single<Result> =
        Retryable.retryOnConflict(
            getLocalVersion = {
                userProfileRepository.getUserProfile().firstOrError()
                    .flatMap { profile -> profile.value?.let { Single.just(it.version) } ?: remoteVersion() }
            },
            getRemoteVersion = ::remoteVersion,
            block = { version ->
                iokiService.updateUser(ApiUserUpdateRequest(version, firstName, lastName, email)).map(::toResult)
            },
        ).onErrorReturn {
            // Catches whatever the version lookups or toResult throw, such as the
            // IllegalStateException from remoteVersion, so the returned Single does not fail.
            if (Logger.isLoggable(Severity.ERROR)) Logger.logError(this, "Cannot edit user profile", it)
            Result.Error(TextRef.stringRes(R.string.common_error_generic))
        }

    /**
     * A failed lookup, or a success without a profile, throws IllegalStateException, which
     * onErrorReturn turns into the generic error.
     */
    private fun remoteVersion(): Single<Int> = getUserProfileAction().map { result ->
        (result as? GetUserProfileAction.Result.Success)?.userProfile?.version
            ?: throw IllegalStateException("Cannot load the user profile version")
    }

    private fun toResult(result: ApiResult<*>): Result = when (result) {
        is ApiResult.Success -> Result.Success
        is ApiResult.Error.Api -> when {
            // The conflict is thrown, not returned, so it leaves the map as an error for
            // retryOnConflict; a conflict that is not retried reaches onErrorReturn.
            result.httpStatusCode == HTTP_CONFLICT -> throw Retryable.ConflictException
            // Only a 403 that lists the tos_not_accepted code maps to TosNotAccepted; any other
            // 403 falls through to the generic API-error branch.
            result.httpStatusCode == HTTP_FORBIDDEN && result.errors.any { it.code == CODE_TOS_NOT_ACCEPTED } ->
                Result.TosNotAccepted
            else -> {
                logApiError(result) { "Cannot edit user profile" }
                // Falls back to the generic string when the backend gave no user message.
                Result.Error(result.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic))
            }
        }
        is ApiResult.Error.Connectivity -> {
            if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(this, "Cannot edit user profile", result.error)
            Result.Error(TextRef.stringRes(R.string.common_no_connection))
        }
        is ApiResult.Error.Generic -> {
            if (Logger.isLoggable(Severity.ERROR)) Logger.logError(this, "Cannot edit user profile", result.error)
            Result.Error(TextRef.stringRes(R.string.common_error_generic))
        }
    }
}
