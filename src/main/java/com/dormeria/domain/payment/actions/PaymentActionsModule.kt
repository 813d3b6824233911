/*
 * Gathers the Dagger binder modules for the payment actions, their repositories and Stripe setup
 * into one module. Any component that includes it gets every interface-to-implementation binding
 * listed.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.actions.util.PaymentMethodRepository
import com.dormeria.domain.payment.actions.util.PersistedPaymentMethodIdProvider
import com.dormeria.domain.payment.actions.util.PreferredPaymentMethodRepository
import com.dormeria.lib.stripe.StripeInitAction
import com.dormeria.lib.stripe.StripeModule
import dagger.Module

/**
 * Each entry adds its own bindings. Removing one leaves its interface unbound, and Dagger then
 * fails at compile time for any component that requests it. Two entries binding the same type
 * would be a duplicate-binding error.
 */
@Module(
  includes = [
    AddPaypalPaymentMethodAction.Binder::class,
    AddStripePaymentMethodAction.Binder::class,
    CreatePaypalClientTokenAction.Binder::class,
    FindPreferredPaymentMethodAction.Binder::class,
    FormatMoneyAction.Binder::class,
    FormatPaymentMethodAction.Binder::class,
    GetPaymentMethodTypesAction.Binder::class,
    GetPaymentMethodsAction.Binder::class,
    IsPaymentMethodTypeEnabledAction.Binder::class,
    PaymentMethodRepository.Binder::class,
    PersistedPaymentMethodIdProvider::class,
    PreferredPaymentMethodRepository.Binder::class,
    PurchaseAction.Binder::class,
    PurchaseBookingAction.Binder::class,
    PurchasePersonalDiscountAction.Binder::class,
    PurchaseServiceCreditsAction.Binder::class,
    PurchaseTipAction.Binder::class,
    RefreshPaymentMethodsAction.Binder::class,
    RemovePaymentMethodAction.Binder::class,
    StartPaypalFlowAction.Binder::class,
    CompletePaypalFlowAction.Binder::class,
    SavePreferredPaymentMethodAction.Binder::class,
    StreamPaymentMethodsAction.Binder::class,
    PayOutstandingMoneyAction.Binder::class,
    StripeModule::class,
    StripeInitAction.Binder::class,
    PurchaseAdditionalPassengersActionModule::class,
    UserHasLogPayAccountActionBinder::class,
    GetAddPaymentMethodScreenActionBinder::class
  ]
)
/**
 * Abstract with no members; it exists only to carry the includes list above.
 */
internal abstract class PaymentActionsModule
