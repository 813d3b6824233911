/*
 * Sends the billing form to the backend and reduces the reply to Success, or to an Error with an
 * optional message for the user, logging every failure. The view model has already trimmed and
 * checked the form, so this class only passes it on and maps the results.
 */
package com.dormeria.feature.payment.logpay.actions

import com.dormeria.api.models.ApiLogPayAccountRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.feature.payment.logpay.R
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.textref.TextRef
import io.reactivex.Single
import java.time.LocalDate

/**
 * Creates the user's LogPay account with the billing details, or replaces its details.
 */
fun interface SubmitFormAction {
    /**
     * The Single carries failures the service reports as Result values rather than as errors.
     */
    operator fun invoke(form: Form): Single<Result>

    /** [gender] as the backend names it, [countryCode] the ISO 3166 code. */
    data class Form(
        val gender: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val street: String,
        val zipCode: String,
        val city: String,
        val countryCode: String,
        val phoneNumber: String?,
        val dateOfBirth: LocalDate,
    )

    sealed class Result {
        object Success : Result()

        /** [message] is null when there is nothing (more) to tell the user. */
        data class Error(val message: TextRef?) : Result()
    }
}

internal class DefaultSubmitFormAction(private val iokiService: IokiService) : SubmitFormAction {

    override fun invoke(form: SubmitFormAction.Form): Single<SubmitFormAction.Result> = with(form) {
        // The request takes its fields by position, so their order here must match the request's
        // constructor. A null phone number is passed on as null.
        iokiService.createLogPayAccount(
            ApiLogPayAccountRequest(gender, firstName, lastName, email, street, zipCode, city, countryCode, phoneNumber, dateOfBirth)
        )
    }.map { result ->
        when (result) {
            is ApiResult.Success -> SubmitFormAction.Result.Success
            is ApiResult.Error.Api -> {
                // An intercepted API error shows nothing. Otherwise the server's message is used
                // or, when it has none, the generic text.
                logApiError(result) { "Cannot save LogPay account" }
                SubmitFormAction.Result.Error(
                    if (result.intercepted) null else result.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic)
                )
            }
            is ApiResult.Error.Connectivity -> {
                // A missing connection is only a warning in the log.
                logWarn(result.error)
                SubmitFormAction.Result.Error(TextRef.stringRes(R.string.common_no_connection))
            }
            is ApiResult.Error.Generic -> {
                // Other failures are logged as errors.
                logError(result.error)
                SubmitFormAction.Result.Error(TextRef.stringRes(R.string.common_error_generic))
            }
        }
    }
}
