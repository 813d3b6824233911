/*
 * Dagger module that injects DefaultGetAddPaymentMethodScreenAction wherever
 * GetAddPaymentMethodScreenAction is requested.
 */
package com.dormeria.domain.payment.actions

import dagger.Binds
import dagger.Module

@Module
abstract class GetAddPaymentMethodScreenActionBinder {
  @Binds
  internal abstract fun bind(impl: DefaultGetAddPaymentMethodScreenAction): GetAddPaymentMethodScreenAction
}
