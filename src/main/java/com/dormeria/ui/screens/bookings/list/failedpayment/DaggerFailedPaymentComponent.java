/*
 * Wires the failed-payment screen's view model from the base component, the payment actions
 * component and a Stripe module. The view model receives a data loader built from failed-payment
 * rides, the bootstrap repository, the outstanding amount and the payment setup loader. It also
 * receives money and item formatters, the pay-outstanding action and a Stripe result action. The
 * Stripe chain feeds context, bootstrap repository and publishable key into the provider, the
 * provider into the adapter, and the adapter into the result action. Every getViewModel() call
 * rebuilds this whole graph.
 */
package com.dormeria.ui.screens.bookings.list.failedpayment;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.feature.failedpayment.action.DefaultGetOutstandingMoneyAmountAction;
import com.dormeria.feature.failedpayment.action.DefaultGetRidesWithFailedPaymentsAction;
import com.dormeria.lib.stripe.DefaultStripePaymentResultAction;
import com.dormeria.lib.stripe.StripeAdapter;
import com.dormeria.lib.stripe.StripeModule;
import com.dormeria.lib.stripe.StripeModule_ProvideStripeAdapter$lib_stripe_releaseFactory;
import com.dormeria.lib.stripe.StripeModule_ProvideStripeProvider$lib_stripe_releaseFactory;
import com.dormeria.lib.stripe.StripeProvider;
import com.dormeria.ui.screens.bookings.list.DefaultBookingListItemFormatter;
import com.dormeria.ui.screens.bookings.list.failedpayment.action.DefaultGetFailedPaymentDataAction;
import com.dormeria.ui.screens.ride.status.actions.DefaultLoadPaymentSetupAction;

import dagger.internal.Preconditions;

public final class DaggerFailedPaymentComponent {
  private DaggerFailedPaymentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class FailedPaymentComponentImpl implements FailedPaymentComponent {
    private final PaymentActionsComponent paymentActionsComponent;

    private final BaseComponent baseComponent;

    private final StripeModule stripeModule;

    private final FailedPaymentComponentImpl failedPaymentComponentImpl = this;

    private FailedPaymentComponentImpl(StripeModule stripeModuleParam,
        BaseComponent baseComponentParam,
        PaymentActionsComponent paymentActionsComponentParam) {
      this.baseComponent = baseComponentParam;
      this.paymentActionsComponent = paymentActionsComponentParam;
      this.stripeModule = stripeModuleParam;
    }

    private DefaultGetRidesWithFailedPaymentsAction defaultGetRidesWithFailedPaymentsAction() {
      return new DefaultGetRidesWithFailedPaymentsAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultGetOutstandingMoneyAmountAction defaultGetOutstandingMoneyAmountAction() {
      // This method creates its own rides action. As a result, defaultGetFailedPaymentDataAction
      // ends up with two distinct instances: one passed directly and one inside this
      // outstanding-amount action.
      return new DefaultGetOutstandingMoneyAmountAction(defaultGetRidesWithFailedPaymentsAction());
    }

    private DefaultLoadPaymentSetupAction defaultLoadPaymentSetupAction() {
      // Takes three payment lookups from the payment actions component, each checked for null on
      // every call.
      return new DefaultLoadPaymentSetupAction(Preconditions.checkNotNullFromComponent(paymentActionsComponent.getPaymentMethodTypesAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.getPaymentMethodsAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.findPreferredPaymentMethodAction()));
    }

    private DefaultGetFailedPaymentDataAction defaultGetFailedPaymentDataAction() {
      // The four arguments are built in order: rides action, repository, outstanding amount, then
      // setup. Any null from a parent component throws NullPointerException before the data action
      // exists.
      return new DefaultGetFailedPaymentDataAction(defaultGetRidesWithFailedPaymentsAction(), Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()), defaultGetOutstandingMoneyAmountAction(), defaultLoadPaymentSetupAction());
    }

    private DefaultBookingListItemFormatter defaultBookingListItemFormatter() {
      // Built the same way as the booking list's formatter, but as a separate instance owned by
      // this view model.
      return new DefaultBookingListItemFormatter(Preconditions.checkNotNullFromComponent(baseComponent.context()), Preconditions.checkNotNullFromComponent(baseComponent.timeFormatter()), Preconditions.checkNotNullFromComponent(baseComponent.addressFormatter()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatPaymentMethodAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatMoneyAction()));
    }

    private StripeProvider stripeProvider() {
      // The provider is made by the module instance fixed at build(), so a module passed to the
      // builder controls how Stripe is set up. Context, bootstrap repository and publishable key
      // must each be non-null from the base component.
      return StripeModule_ProvideStripeProvider$lib_stripe_releaseFactory.provideStripeProvider$lib_stripe_release(stripeModule, Preconditions.checkNotNullFromComponent(baseComponent.context()), Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()), Preconditions.checkNotNullFromComponent(baseComponent.stripePublishableKey()));
    }

    private StripeAdapter stripeAdapter() {
      // Calls stripeProvider() again, so each adapter wraps its own newly created provider.
      return StripeModule_ProvideStripeAdapter$lib_stripe_releaseFactory.provideStripeAdapter$lib_stripe_release(stripeModule, stripeProvider());
    }

    private DefaultStripePaymentResultAction defaultStripePaymentResultAction() {
      return new DefaultStripePaymentResultAction(stripeAdapter());
    }

    private DefaultFailedPaymentViewModel defaultFailedPaymentViewModel() {
      // formatMoneyAction is fetched from the payment actions component twice, once here and once
      // inside the item formatter. Whether those are the same object depends on that component.
      return new DefaultFailedPaymentViewModel(defaultGetFailedPaymentDataAction(), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatMoneyAction()), defaultBookingListItemFormatter(), Preconditions.checkNotNullFromComponent(paymentActionsComponent.payOutstandingMoneyAction()), defaultStripePaymentResultAction());
    }

    @Override
    public FailedPaymentViewModel getViewModel() {
      // Returns a new view model, with a new Stripe provider and adapter, on every call.
      return defaultFailedPaymentViewModel();
    }
  }

  public static final class Builder {
    private StripeModule stripeModule;

    private BaseComponent baseComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private Builder() {
    }

    /**
     * Unlike the other two inputs, the Stripe module is optional. The setter rejects null, but the
     * module may be left unset.
     */
    public Builder stripeModule(StripeModule stripeModule) {
      this.stripeModule = Preconditions.checkNotNull(stripeModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder paymentActionsComponent(PaymentActionsComponent paymentActionsComponent) {
      this.paymentActionsComponent = Preconditions.checkNotNull(paymentActionsComponent);
      return this;
    }

    public FailedPaymentComponent build() {
      // The default module is stored in the builder field, so later build() calls on the same
      // builder reuse this same StripeModule instance.
      if (stripeModule == null) {
        this.stripeModule = new StripeModule();
      }
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      // Both components are required, and a missing one throws IllegalStateException. The base
      // component is checked first.
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      return new FailedPaymentComponentImpl(stripeModule, baseComponent, paymentActionsComponent);
    }
  }
}
