package com.dormeria.lib.user.pincode.actions

import com.dormeria.R
import com.dormeria.api.models.ApiUserUpdateRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.lib.logger.Logger
import com.dormeria.lifecycle.LoginNotifier
import com.dormeria.plugins.authorization.UserAuthRepository
import com.dormeria.textref.TextRef
import io.reactivex.Single

/**
 * Uses the SMS code sent to a phone number. The Single does not fail.
 */
interface AuthenticateAction {
    operator fun invoke(phoneNumber: String, pinCode: String): Single<Result>

    sealed class Result {
        object Success : Result()

        /** [message] is null when the answer was handled elsewhere. */
        data class Failure(val message: TextRef?) : Result()
    }
}

/**
 * Logs in: the login the code gives is stored and every login listener is told.
 */
class DefaultAuthenticateAction(
    private val userAuthRepository: UserAuthRepository,
    private val requestUserAuthenticationAction: RequestUserAuthenticationAction,
    private val loginNotifier: LoginNotifier,
) : AuthenticateAction {

    override fun invoke(phoneNumber: String, pinCode: String): Single<AuthenticateAction.Result> =
        requestUserAuthenticationAction(phoneNumber, pinCode).map { result ->
            when (result) {
                is RequestUserAuthenticationAction.Result.Success -> {
                    userAuthRepository.setUserAuth(result.userAuth)
                    loginNotifier.onLogin()
                    AuthenticateAction.Result.Success
                }
                is RequestUserAuthenticationAction.Result.Failure -> AuthenticateAction.Result.Failure(result.message)
            }
        }
}

/**
 * Moves the account of the logged-in user to the phone number the code was sent to.
 */
class UpdatePhoneNumberAction(private val iokiService: IokiService) : AuthenticateAction {

    override fun invoke(phoneNumber: String, pinCode: String): Single<AuthenticateAction.Result> =
        iokiService.getUser()
            .flatMap { user ->
                when (user) {
                    is ApiResult.Success ->
                        iokiService.updateUser(ApiUserUpdateRequest(user.data.version, phoneNumber = phoneNumber, code = pinCode))
                    is ApiResult.Error -> Single.just(user)
                }
            }
            .map { result ->
                when (result) {
                    is ApiResult.Success -> AuthenticateAction.Result.Success
                    is ApiResult.Error -> AuthenticateAction.Result.Failure(failureMessage(result, "Cannot update phone number"))
                }
            }
}

/** What to tell the user about a failed call, null when an interceptor already handled it. */
internal fun Any.failureMessage(error: ApiResult.Error, log: String): TextRef? = when (error) {
    is ApiResult.Error.Api -> {
        logApiError(error) { log }
        if (error.intercepted) null else error.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic)
    }
    is ApiResult.Error.Connectivity -> {
        Logger.logWarn(this, log, error.error)
        TextRef.stringRes(R.string.common_no_connection)
    }
    is ApiResult.Error.Generic -> {
        Logger.logError(this, log, error.error)
        TextRef.stringRes(R.string.common_error_generic)
    }
}
