package com.dormeria.feature.user.login.phonenumber

import com.dormeria.api.models.ApiClientInfo
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result as ApiResult
import com.dormeria.lib.user.pincode.actions.failureMessage
import com.dormeria.textref.TextRef
import com.dormeria.ui.common.actions.RequestPhoneVerificationCodeAction
import io.reactivex.Single

/**
 * What the login screen asks of the backend.
 */
internal interface PhoneNumberActions {

    /** Has the SMS code sent; [usDataTransfer] is the consent the user gave before. */
    fun requestVerificationCode(
        phoneNumber: String,
        usDataTransfer: UsDataTransfer,
    ): Single<RequestPhoneVerificationCodeAction.Result>

    /** The address of one of the operator's legal pages. The Single does not fail. */
    fun getLegalPageUrl(page: LegalPage): Single<UrlResult>

    enum class LegalPage(val url: (ApiClientInfo) -> String?) {
        PRIVACY_POLICY(ApiClientInfo::privacyPolicyUrl),
        TERMS_OF_SERVICE(ApiClientInfo::termsOfServiceUrl),
        IMPRINT(ApiClientInfo::imprintUrl),
    }

    sealed class UrlResult {
        data class Success(val url: String) : UrlResult()

        /** [message] is null when there is nothing to tell the user. */
        data class Failure(val message: TextRef?) : UrlResult()
    }
}

internal class DefaultPhoneNumberActions(
    private val iokiService: IokiService,
    private val requestPhoneVerificationCodeAction: RequestPhoneVerificationCodeAction,
) : PhoneNumberActions {

    override fun requestVerificationCode(phoneNumber: String, usDataTransfer: UsDataTransfer) =
        requestPhoneVerificationCodeAction(phoneNumber, usDataTransferApproved = if (usDataTransfer == UsDataTransfer.APPROVED) true else null)

    override fun getLegalPageUrl(page: PhoneNumberActions.LegalPage): Single<PhoneNumberActions.UrlResult> =
        iokiService.getBootstrap().map { result ->
            when (result) {
                // A page the operator does not name opens nothing.
                is ApiResult.Success -> PhoneNumberActions.UrlResult.Success(page.url(result.data.client).orEmpty())
                is ApiResult.Error -> PhoneNumberActions.UrlResult.Failure(failureMessage(result, "Cannot load the legal pages"))
            }
        }
}
