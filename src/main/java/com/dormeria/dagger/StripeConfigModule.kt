package com.dormeria.dagger

import dagger.Module
import dagger.Provides

/**
 * Hands on the Stripe publishable key of the current environment.
 */
@Module
class StripeConfigModule(private val stripePublishableKey: String) {

    @Provides
    @StripePublishableKey
    @JvmName("provideStripePublishableKey\$libraries_release")
    internal fun provideStripePublishableKey(): String = stripePublishableKey
}
