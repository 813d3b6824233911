/*
 * Reads the support e-mail address from the bootstrap answer and turns every outcome into a
 * Result. A successful answer whose client has no supportEmail becomes a Failure with the fixed
 * unavailable text. An API error goes through failureMessage, so its message can be null when an
 * interceptor already handled it.
 */
package com.dormeria.lib.user.pincode.actions

import com.dormeria.R
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.textref.TextRef
import io.reactivex.Single
import javax.inject.Inject

/**
 * The e-mail address of the operator's support, for a user whose SMS code did not arrive. The
 * Single does not fail.
 */
interface GetSupportEmailAddressAction {
    operator fun invoke(): Single<Result>

    sealed class Result {
        data class Success(val emailAddress: String) : Result()
        // A null message means the caller should show nothing further.
        data class Failure(val message: TextRef?) : Result()
    }
}

class DefaultGetSupportEmailAddressAction @Inject constructor(
    private val iokiService: IokiService,
) : GetSupportEmailAddressAction {

    /**
     * Only the emitted value is mapped; both branches yield a Result, so subscribers branch on the
     * type instead of on onError.
     */
    override fun invoke(): Single<GetSupportEmailAddressAction.Result> = iokiService.getBootstrap().map { result ->
        when (result) {
            is ApiResult.Success -> result.data.client.supportEmail
                ?.let { GetSupportEmailAddressAction.Result.Success(it) }
                ?: GetSupportEmailAddressAction.Result.Failure(TextRef.stringRes(R.string.sms_contact_support_unavailable))
            is ApiResult.Error -> GetSupportEmailAddressAction.Result.Failure(failureMessage(result, "Cannot load support address"))
        }
    }
}
