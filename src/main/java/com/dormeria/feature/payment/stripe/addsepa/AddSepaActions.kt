/*
 * Builds the Stripe request that confirms a setup intent with a SEPA debit payment method, and
 * derives a display name from a user profile.
 */
package com.dormeria.feature.payment.stripe.addsepa

import com.dormeria.plugins.userprofile.UserProfile
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

/**
 * The IBAN becomes the SEPA debit details, name and email become billing details, and the client
 * secret ties them to the setup intent being confirmed.
 */
internal fun createConfirmParams(
    iban: String,
    name: String,
    email: String,
    clientSecret: String
): ConfirmSetupIntentParams {

    val sepaPaymentParams = PaymentMethodCreateParams.create(
        PaymentMethodCreateParams.SepaDebit(iban),
        PaymentMethod.BillingDetails.Builder()
            .setName(name)
            .setEmail(email)
            .build()
    )

    return ConfirmSetupIntentParams.create(sepaPaymentParams, clientSecret)
}

/**
 * A missing first or last name counts as empty and trim drops the separating space, so a first
 * name of "Ana" alone yields "Ana".
 */
internal val UserProfile.fullName: String
    get() = "${firstName ?: ""} ${lastName ?: ""}".trim()
