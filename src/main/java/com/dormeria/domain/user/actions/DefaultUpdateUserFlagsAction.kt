package com.dormeria.domain.user.actions

import com.dormeria.R
import com.dormeria.api.models.ApiUserFlagsRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.domain.user.actions.UpdateUserFlagsAction.Result
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.user.actions.GetUserProfileAction
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.dormeria.textref.TextRef
import io.reactivex.Single
import javax.inject.Inject

/**
 * Accepting the terms has a call of its own; the other flags go in one flags request. The
 * decorated service hands the user of each answer to the profile repository, so the profile and
 * the profile action are not read here.
 */
@Suppress("UNUSED_PARAMETER")
class DefaultUpdateUserFlagsAction @Inject constructor(
    private val iokiService: IokiService,
    userProfileRepository: UserProfileRepository,
    getUserProfileAction: GetUserProfileAction,
) : UpdateUserFlagsAction {

    override fun invoke(flags: UserFlags): Single<Result> {
        val calls = listOfNotNull(
            iokiService.acceptTermsOfService().takeIf { flags.termsAccepted == true },
            iokiService.updateUserFlags(
                ApiUserFlagsRequest(
                    trackingEnabled = flags.analyticsTracking,
                    minimumAgeConfirmed = flags.minimumAgeConfirmed,
                )
            ).takeIf { flags.analyticsTracking != null || flags.minimumAgeConfirmed != null },
        )
        // The calls run one after the other; the first failure is the result.
        return Single.concat(calls).map(::toResult).filter { it is Result.Error }
            .first(Result.Success)
    }

    private fun toResult(result: ApiResult<*>): Result = when (result) {
        is ApiResult.Success -> Result.Success
        is ApiResult.Error.Api -> {
            logApiError(result) { "Cannot update user flags" }
            Result.Error(result.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic))
        }
        is ApiResult.Error.Connectivity -> {
            if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(this, "Cannot update user flags", result.error)
            Result.Error(TextRef.stringRes(R.string.common_no_connection))
        }
        is ApiResult.Error.Generic -> {
            if (Logger.isLoggable(Severity.ERROR)) Logger.logError(this, "Cannot update user flags", result.error)
            Result.Error(TextRef.stringRes(R.string.common_error_generic))
        }
    }
}
