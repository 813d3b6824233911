/*
 * Builds the card and SEPA view models from one component whose dependencies are the base and
 * payment-action components and whose bindings come from the card, SEPA and Stripe modules; create
 * supplies the shared instances of both dependencies.
 */
package com.dormeria.feature.payment.stripe

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.feature.payment.stripe.addcard.AddCreditCardModule
import com.dormeria.feature.payment.stripe.addcard.AddCreditCardViewModel
import com.dormeria.feature.payment.stripe.addsepa.AddSepaModule
import com.dormeria.feature.payment.stripe.addsepa.AddSepaViewModel
import com.dormeria.lib.stripe.StripeModule
import dagger.Component

/**
 * The view models of the Stripe screens; each request builds a new one.
 */
@Component(
    dependencies = [
        BaseComponent::class,
        PaymentActionsComponent::class
    ],
    modules = [
        AddCreditCardModule::class,
        AddSepaModule::class,
        StripeModule::class
    ]
)
interface StripePaymentComponent {
    fun addCreditCardViewModel(): AddCreditCardViewModel
    fun addSepaViewModel(): AddSepaViewModel

    companion object {
        /**
         * Each call builds a separate component, and build() needs both dependencies set, so
         * neither builder call can be dropped.
         */
        fun create(): StripePaymentComponent = DaggerStripePaymentComponent.builder()
            .baseComponent(BaseComponent.instance)
            .paymentActionsComponent(PaymentActionsComponent.instance)
            .build()
    }
}
