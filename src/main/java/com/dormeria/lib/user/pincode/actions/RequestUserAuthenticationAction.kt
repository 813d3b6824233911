package com.dormeria.lib.user.pincode.actions

import com.dormeria.api.models.ApiLoginRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.plugins.authorization.UserAuth
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.textref.TextRef
import io.reactivex.Single
import javax.inject.Inject

/**
 * Asks the backend for the login that the SMS code of a phone number gives. A number without an
 * account gets a login without user, which is good for signing up. The Single does not fail.
 */
interface RequestUserAuthenticationAction {
    operator fun invoke(phoneNumber: String, pinCode: String): Single<Result>

    sealed class Result {
        data class Success(val userAuth: UserAuth) : Result()

        /** [message] is null when the answer was handled elsewhere. */
        data class Failure(val message: TextRef?) : Result()
    }
}

/**
 * The committed component also hands in the bootstrap repository; the login itself reads nothing
 * from it (the bootstrap of the new login is loaded by the start detection that follows).
 */
@Suppress("UNUSED_PARAMETER")
class DefaultRequestUserAuthenticationAction @Inject constructor(
    private val iokiService: IokiService,
    bootstrapRepository: BootstrapRepository,
) : RequestUserAuthenticationAction {

    override fun invoke(phoneNumber: String, pinCode: String): Single<RequestUserAuthenticationAction.Result> =
        iokiService.login(ApiLoginRequest(phoneNumber, pinCode)).map { result ->
            when (result) {
                is ApiResult.Success ->
                    RequestUserAuthenticationAction.Result.Success(UserAuth(result.data.accessToken, result.data.user?.id))
                is ApiResult.Error -> RequestUserAuthenticationAction.Result.Failure(failureMessage(result, "Cannot log in"))
            }
        }
}
