/*
 * Requests an SMS verification code for a typed phone number. The input is first turned into E.164
 * form with PhoneNumberFormatter and the device's Countries, and a number that cannot be read ends
 * at once in InvalidNumber with no request made. Otherwise the E.164 number goes to the service,
 * and each kind of service Result is mapped to an action result. Success carries the E.164 number;
 * each error kind is logged and becomes a Failure with a message picked for that kind.
 */
package com.dormeria.ui.common.actions

import com.dormeria.R
import com.dormeria.api.models.ApiPhoneVerificationRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.textref.TextRef
import com.dormeria.ui.common.actions.RequestPhoneVerificationCodeAction.Result as ActionResult
import com.dormeria.ui.formatters.phonenumber.Countries
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormatter
import io.reactivex.Single
import javax.inject.Inject

class DefaultRequestPhoneVerificationCodeAction @Inject constructor(
    private val iokiService: IokiService,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val countries: Countries,
) : RequestPhoneVerificationCodeAction {

    override fun invoke(phoneNumber: String, usDataTransferApproved: Boolean?): Single<ActionResult> {
        // A null from the formatter means the input is no number for the default country, so the
        // Single completes at once with InvalidNumber.
        val number = phoneNumberFormatter.toE164(phoneNumber, countries)
            ?: return Single.just(ActionResult.InvalidNumber)
        return iokiService.requestPhoneVerification(ApiPhoneVerificationRequest(number, usDataTransferApproved)).map { result ->
            when (result) {
                is Result.Success -> ActionResult.Success(number)
                is Result.Error.Api -> {
                    logApiError(result) { "Cannot request phone verification code" }
                    // An intercepted error yields a null message, so no text is shown for it here.
                    ActionResult.Failure(if (result.intercepted) null else result.userErrorMessage)
                }
                is Result.Error.Connectivity -> {
                    if (Logger.isLoggable(Severity.WARN)) {
                        Logger.logWarn(this, "Cannot request phone verification code", result.error)
                    }
                    ActionResult.Failure(TextRef.stringRes(R.string.common_no_connection))
                }
                is Result.Error.Generic -> {
                    if (Logger.isLoggable(Severity.ERROR)) {
                        Logger.logError(this, "Cannot request phone verification code", result.error)
                    }
                    ActionResult.Failure(TextRef.stringRes(R.string.common_error_generic))
                }
            }
        }
    }
}
