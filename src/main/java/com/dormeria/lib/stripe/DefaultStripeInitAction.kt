/*
 * Initializes Stripe's PaymentConfiguration with the publishable key and the Stripe account id
 * that the bootstrap gives for the provider.
 */
package com.dormeria.lib.stripe

import android.content.Context
import com.dormeria.dagger.StripePublishableKey
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.stripe.android.PaymentConfiguration
import io.reactivex.Completable
import javax.inject.Inject

class DefaultStripeInitAction @Inject constructor(
    private val context: Context,
    @StripePublishableKey private val publishableKey: String,
    private val bootstrapRepository: BootstrapRepository,
) : StripeInitAction {

    /**
     * Nothing runs until subscription. An error from getBootstrap fails the Completable without
     * calling init, and the bootstrap value is dropped once it has been used.
     */
    override fun invoke(): Completable = bootstrapRepository.getBootstrap()
        .doOnSuccess { PaymentConfiguration.init(context, publishableKey, it.provider.stripeAccountId) }
        .ignoreElement()
}
