/*
 * Dagger module that builds the card list's actions by wrapping the payment-method stream and
 * removal actions in DefaultCreditCardListActions. It also brings in the view model and LogPay
 * modules.
 */
package com.dormeria.ui.screens.payment.cards

import com.dormeria.domain.payment.actions.RemovePaymentMethodAction
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction
import com.dormeria.feature.payment.logpay.LogPayModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [CreditCardListViewModelModule::class, LogPayModule::class])
class CreditCardListModule {

    @Provides
    @Singleton
    @JvmName("providesCreditCardListActions\$lib_core_release")
    internal fun providesCreditCardListActions(
        streamPaymentMethodsAction: StreamPaymentMethodsAction,
        removePaymentMethodAction: RemovePaymentMethodAction
    ): CreditCardListActions = DefaultCreditCardListActions(
        streamPaymentMethodsAction = streamPaymentMethodsAction,
        removePaymentMethodAction = removePaymentMethodAction
    )
}
