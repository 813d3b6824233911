package com.dormeria.dagger

import javax.inject.Qualifier

/**
 * Used to denote the Stripe publishable key of the environment
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StripePublishableKey
