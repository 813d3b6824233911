/*
 * Dagger module that builds a StripeProvider from the context, the bootstrap repository and the
 * publishable key, and wraps it in a StripeAdapter.
 */
package com.dormeria.lib.stripe

import android.content.Context
import com.dormeria.dagger.StripePublishableKey
import com.dormeria.plugins.bootstrap.BootstrapRepository
import dagger.Module
import dagger.Provides

@Module
class StripeModule {

    /**
     * The JVM name matches what the factory class calls. Renaming one without the other breaks the
     * build.
     */
    @Provides
    @JvmName("provideStripeProvider\$lib_stripe_release")
    internal fun provideStripeProvider(
        context: Context,
        bootstrapRepository: BootstrapRepository,
        @StripePublishableKey publishableKey: String,
    ): StripeProvider = StripeProvider(context, bootstrapRepository, publishableKey)

    /**
     * Unscoped: each request builds a new adapter around the StripeProvider the graph supplies.
     */
    @Provides
    @JvmName("provideStripeAdapter\$lib_stripe_release")
    internal fun provideStripeAdapter(stripeProvider: StripeProvider): StripeAdapter = StripeAdapter(stripeProvider)
}
