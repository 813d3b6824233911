/*
 * Binds AddCreditCardActions to DefaultAddCreditCardActions, built from the payment-method action,
 * backend service and Stripe adapter that the component provides.
 */
package com.dormeria.feature.payment.stripe.addcard

import com.dormeria.api.service.IokiService
import com.dormeria.domain.payment.actions.AddStripePaymentMethodAction
import com.dormeria.lib.stripe.StripeAdapter
import dagger.Module
import dagger.Provides

@Module
class AddCreditCardModule {

    /**
     * Unscoped, so each request makes a new instance.
     */
    @Provides
    fun providesAddCreditCardActions(
        addStripePaymentMethodAction: AddStripePaymentMethodAction,
        iokiService: IokiService,
        stripeAdapter: StripeAdapter,
    ): AddCreditCardActions = DefaultAddCreditCardActions(addStripePaymentMethodAction, iokiService, stripeAdapter)
}
