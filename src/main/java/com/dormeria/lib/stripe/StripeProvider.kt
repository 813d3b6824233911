/*
 * Builds a Stripe client tied to the Stripe account id that the bootstrap gives.
 */
package com.dormeria.lib.stripe

import android.content.Context
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.stripe.android.Stripe
import io.reactivex.Single

/** The Stripe SDK for the provider's Stripe account. */
class StripeProvider(
    private val context: Context,
    private val bootstrapRepository: BootstrapRepository,
    private val publishableKey: String,
) {
    /**
     * Each subscription calls getBootstrap and builds a new Stripe instance. An error there fails
     * the Single.
     */
    fun getStripe(): Single<Stripe> = bootstrapRepository.getBootstrap().map { bootstrap ->
        Stripe(context, publishableKey, bootstrap.provider.stripeAccountId)
    }
}
