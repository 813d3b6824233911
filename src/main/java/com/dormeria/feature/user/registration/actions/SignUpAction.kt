/*
 * Turns the registration form State into an ApiSignUpRequest, sends it with IokiService.signUp and
 * maps the service's Result onto SignUpAction.Result. The map lambda handles one success case and
 * three error cases. Each error case is logged and becomes a Failure carrying a TextRef for the
 * user, or null when the answer was intercepted.
 */
package com.dormeria.feature.user.registration.actions

import com.dormeria.R
import com.dormeria.api.models.ApiSignUpRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.feature.user.registration.Newsletter
import com.dormeria.feature.user.registration.Receipts
import com.dormeria.feature.user.registration.State
import com.dormeria.lib.logger.Logger
import com.dormeria.textref.TextRef
import io.reactivex.Single
import javax.inject.Inject

/**
 * Creates the account of the verified phone number the login stands for. The Single does not fail.
 */
internal interface SignUpAction {
    operator fun invoke(form: State): Single<Result>

    sealed class Result {
        object Success : Result()

        /** [message] is null when the answer was handled elsewhere. */
        data class Failure(val message: TextRef?) : Result()
    }
}

internal class DefaultSignUpAction @Inject constructor(
    private val iokiService: IokiService,
) : SignUpAction {

    /**
     * Names and email are trimmed before sending. An email that is empty after trimming is sent as
     * null, so "  " becomes null. Newsletter and receipts are true only when the form state is
     * Offered and requested is true; any other state sends false.
     */
    override fun invoke(form: State): Single<SignUpAction.Result> = iokiService.signUp(
        ApiSignUpRequest(
            firstName = form.firstName.trim(),
            lastName = form.lastName.trim(),
            email = form.email.trim().ifEmpty { null },
            termsAccepted = form.terms,
            minimumAgeConfirmed = form.minimumAgeConfirmed,
            newsletterEnabled = (form.newsletters as? Newsletter.Offered)?.requested == true,
            receiptsEnabled = (form.receipts as? Receipts.Offered)?.requested == true,
        ),
    ).map { result ->
        when (result) {
            is ApiResult.Success -> SignUpAction.Result.Success
            is ApiResult.Error.Api -> {
                logApiError(result) { "Cannot sign up" }
                // An intercepted error gives a null message. Otherwise the server's user error
                // message is used, falling back to the generic error text when there is none.
                SignUpAction.Result.Failure(
                    if (result.intercepted) null else result.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic),
                )
            }
            is ApiResult.Error.Connectivity -> {
                // Connectivity problems are logged only as warnings, and the user is shown the
                // no-connection text.
                Logger.logWarn(this, "Cannot sign up", result.error)
                SignUpAction.Result.Failure(TextRef.stringRes(R.string.common_no_connection))
            }
            is ApiResult.Error.Generic -> {
                // Generic errors are logged as errors and show the generic error text.
                Logger.logError(this, "Cannot sign up", result.error)
                SignUpAction.Result.Failure(TextRef.stringRes(R.string.common_error_generic))
            }
        }
    }
}
