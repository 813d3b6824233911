/*
 * Lists one getter per payment action so code outside dependency injection can obtain them.
 * Callers reach them through a single component held in the companion's instance field.
 */
package com.dormeria.domain.payment.actions

interface PaymentActionsComponent {

  fun addPaypalPaymentMethodAction(): AddPaypalPaymentMethodAction

  fun addStripePaymentMethodAction(): AddStripePaymentMethodAction

  fun getPaymentMethodsAction(): GetPaymentMethodsAction

  fun streamPaymentMethodsAction(): StreamPaymentMethodsAction

  fun refreshPaymentMethodsAction(): RefreshPaymentMethodsAction

  fun removePaymentMethodAction(): RemovePaymentMethodAction

  fun createPaypalClientTokenAction(): CreatePaypalClientTokenAction

  fun startPaypalFlowAction(): StartPaypalFlowAction

  fun completePaypalFlowAction(): CompletePaypalFlowAction

  fun formatPaymentMethodAction(): FormatPaymentMethodAction

  fun formatMoneyAction(): FormatMoneyAction

  fun findPreferredPaymentMethodAction(): FindPreferredPaymentMethodAction

  fun savePreferredPaymentMethodAction(): SavePreferredPaymentMethodAction

  fun purchaseBookingAction(): PurchaseBookingAction

  fun purchaseAdditionalPassengersAction(): PurchaseAdditionalPassengersAction

  fun purchaseTipAction(): PurchaseTipAction

  fun purchasePersonalDiscountAction(): PurchasePersonalDiscountAction

  fun purchaseServiceCreditsAction(): PurchaseServiceCreditsAction

  fun getPaymentMethodTypesAction(): GetPaymentMethodTypesAction

  fun isPurchaseOptionEnabledAction(): IsPaymentMethodTypeEnabledAction

  fun payOutstandingMoneyAction(): PayOutstandingMoneyAction

  fun purchaseUserHasLogPayAccountAction(): UserHasLogPayAccountAction

  fun getAddPaymentMethodScreenAction(): GetAddPaymentMethodScreenAction

  companion object {
    /**
     * Must be assigned before any read, because reading it earlier throws
     * UninitializedPropertyAccessException. Every caller shares whatever component is stored here.
     */
    lateinit var instance: PaymentActionsComponent
  }
}
