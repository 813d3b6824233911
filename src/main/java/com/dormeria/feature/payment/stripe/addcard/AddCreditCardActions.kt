package com.dormeria.feature.payment.stripe.addcard

import android.content.Intent
import com.dormeria.api.models.ApiPaymentMethod
import com.dormeria.api.models.ApiStripeSetupIntentRequest
import com.dormeria.api.models.ApiStripeType
import com.dormeria.api.service.IokiService
import com.dormeria.domain.payment.actions.AddStripePaymentMethodAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.feature.payment.stripe.storeConfirmedPaymentMethod
import com.dormeria.lib.stripe.StripeAdapter
import com.stripe.android.model.CardParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.Maybe
import io.reactivex.Single

interface AddCreditCardActions {
    /** Asks the backend for a setup intent; success carries the step that confirms the card with Stripe. */
    fun createCreditCard(cardParams: CardParams): Single<CreditCardCreationResult>

    /** Stores the card Stripe has confirmed; empty when the activity result is not Stripe's. */
    fun saveCreditCard(requestCode: Int, data: Intent?): Maybe<PaymentMethodsResult>
}

class DefaultAddCreditCardActions(
    private val addStripePaymentMethodAction: AddStripePaymentMethodAction,
    private val iokiService: IokiService,
    val stripe: StripeAdapter,
) : AddCreditCardActions {

    override fun createCreditCard(cardParams: CardParams): Single<CreditCardCreationResult> =
        iokiService.createStripeSetupIntent(ApiStripeSetupIntentRequest(ApiStripeType.CARD))
            .map(CreateCreditCardResultMapper(cardParams, this))

    override fun saveCreditCard(requestCode: Int, data: Intent?): Maybe<PaymentMethodsResult> =
        stripe.storeConfirmedPaymentMethod(requestCode, data, ApiPaymentMethod.Type.CARD, addStripePaymentMethodAction)
}

/** The card becomes the payment method confirmed against the given client secret. */
internal fun createConfirmParams(cardParams: CardParams, clientSecret: String): ConfirmSetupIntentParams =
    ConfirmSetupIntentParams.create(PaymentMethodCreateParams.createCard(cardParams), clientSecret)
