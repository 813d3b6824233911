package com.dormeria.feature.payment.stripe.addsepa

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiPaymentMethod
import com.dormeria.api.models.ApiStripeSetupIntentRequest
import com.dormeria.api.models.ApiStripeType
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.domain.payment.actions.AddStripePaymentMethodAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.feature.payment.stripe.R
import com.dormeria.feature.payment.stripe.storeConfirmedPaymentMethod
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.lib.stripe.StripeAdapter
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.dormeria.textref.TextRef
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

/**
 * Adding a SEPA account with Stripe: the form starts with the user's name and e-mail and shows the
 * provider's mandate; a setup intent from the backend is confirmed by Stripe with the account.
 */
class AddSepaActions(
    private val addStripePaymentMethodAction: AddStripePaymentMethodAction,
    private val userProfileRepository: UserProfileRepository,
    private val bootstrapRepository: BootstrapRepository,
    private val iokiService: IokiService,
    private val stripe: StripeAdapter,
) {

    fun loadInitialData(): Single<InitialData> = Singles.zip(
        userProfileRepository.getUserProfile().firstOrError(),
        bootstrapRepository.getBootstrap(),
    ) { userProfile, bootstrap ->
        InitialData(
            name = userProfile.value?.fullName.orEmpty(),
            email = userProfile.value?.emailAddress.orEmpty(),
            mandateText = TextRef.stringRes(R.string.add_sepa_mandate, bootstrap.provider.name),
        )
    }

    fun createSepaDebit(iban: String, name: String, email: String): Single<SepaCreationResult> =
        iokiService.createStripeSetupIntent(ApiStripeSetupIntentRequest(ApiStripeType.SEPA_DEBIT)).map { result ->
            when (result) {
                is Result.Success -> {
                    val params = createConfirmParams(iban.filter { it.isLetterOrDigit() }, name, email, result.data.clientSecret)
                    SepaCreationResult.Success { fragment -> stripe.confirmSetupIntent(fragment, params) }
                }
                is Result.Error.Api -> {
                    logApiError(result) { "error when creating SEPA account" }
                    SepaCreationResult.Error(
                        if (result.intercepted) null else result.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic)
                    )
                }
                is Result.Error.Connectivity -> {
                    logWarn(result.error)
                    SepaCreationResult.Error(TextRef.stringRes(R.string.common_no_connection))
                }
                is Result.Error.Generic -> {
                    logError(result.error)
                    SepaCreationResult.Error(TextRef.stringRes(R.string.common_error_generic))
                }
            }
        }

    /** Stores the account Stripe has confirmed; empty when the activity result is not Stripe's. */
    fun saveSepaDebit(requestCode: Int, data: Intent?): Maybe<PaymentMethodsResult> =
        stripe.storeConfirmedPaymentMethod(requestCode, data, ApiPaymentMethod.Type.SEPA_DEBIT, addStripePaymentMethodAction)

    data class InitialData(val name: String, val email: String, val mandateText: TextRef)
}

/** The outcome of asking for a setup intent for a SEPA account. */
sealed class SepaCreationResult {
    /** [confirmSetup] confirms the account with Stripe from the screen. */
    class Success(val confirmSetup: suspend (Fragment) -> Unit) : SepaCreationResult()

    /** [message] is null when there is nothing (more) to tell the user. */
    data class Error(val message: TextRef?) : SepaCreationResult()
}
