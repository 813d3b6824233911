/*
 * Sends the code to the backend and maps the reply to three outcomes. Success stays Success, HTTP
 * 404 or 422 becomes InvalidCode, and every other failure becomes Error. Only the Error paths log,
 * at a severity that depends on the kind of failure. InvalidCode is returned without logging.
 */
package com.dormeria.feature.user.referrals.actions

import com.dormeria.api.models.ApiReferralCodeRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.api.service.logApiError
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * Redeems a friend's referral code for the user. The Single does not fail.
 */
interface RedeemReferralCodeAction {
    operator fun invoke(code: String): Single<Result>

    sealed class Result {
        object Success : Result()

        /** The backend refused the code: unknown, the user's own, used up or one too many. */
        object InvalidCode : Result()
        object Error : Result()
    }
}

/**
 * These are the two statuses treated as a refused code. Any other API error status counts as
 * Error.
 */
private const val HTTP_NOT_FOUND = 404
private const val HTTP_UNPROCESSABLE_ENTITY = 422

class DefaultRedeemReferralCodeAction @Inject constructor(
    private val iokiService: IokiService,
) : RedeemReferralCodeAction {

    override fun invoke(code: String): Single<RedeemReferralCodeAction.Result> =
        iokiService.redeemReferralCode(ApiReferralCodeRequest(code)).map { result ->
            when (result) {
                is ApiResult.Success -> RedeemReferralCodeAction.Result.Success
                is ApiResult.Error.Api -> when (result.httpStatusCode) {
                    // Example: a 422 reply yields InvalidCode with no log, while a 500 falls to
                    // the else branch, is logged, and yields Error.
                    HTTP_NOT_FOUND, HTTP_UNPROCESSABLE_ENTITY -> RedeemReferralCodeAction.Result.InvalidCode
                    else -> {
                        logApiError(result) { "Cannot redeem referral code" }
                        RedeemReferralCodeAction.Result.Error
                    }
                }
                is ApiResult.Error.Connectivity -> {
                    // A connectivity failure logs at warn level and a generic one at error level.
                    // Both give the caller the same Error result.
                    if (Logger.isLoggable(Severity.WARN)) Logger.logWarn(this, "Cannot redeem referral code", result.error)
                    RedeemReferralCodeAction.Result.Error
                }
                is ApiResult.Error.Generic -> {
                    if (Logger.isLoggable(Severity.ERROR)) Logger.logError(this, "Cannot redeem referral code", result.error)
                    RedeemReferralCodeAction.Result.Error
                }
            }
        }
}

@Module
internal interface RedeemReferralCodeActionBinder {
    @Binds
    fun bind(implementation: DefaultRedeemReferralCodeAction): RedeemReferralCodeAction
}
