package com.dormeria.domain.payment.actions.util

import dagger.Module

/**
 * Part of the payment actions' module list. The chosen payment method is persisted by
 * [PreferredPaymentMethodRepository], so this module adds no binding of its own.
 */
@Module
class PersistedPaymentMethodIdProvider
