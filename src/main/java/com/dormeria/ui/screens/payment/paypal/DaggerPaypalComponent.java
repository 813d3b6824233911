/*
 * Wires the PayPal list screen. A Builder collects a BaseComponent and a PaymentActionsComponent,
 * and build() checks that both were supplied before creating PaypalComponentImpl. That
 * implementation builds each PaypalListViewModel from three actions taken from the payment actions
 * component. Only the payment actions component is kept after build(); the base component just has
 * to be present.
 */
package com.dormeria.ui.screens.payment.paypal;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.feature.payment.logpay.LogPayModule;

import dagger.internal.Preconditions;

public final class DaggerPaypalComponent {
  private DaggerPaypalComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class PaypalComponentImpl implements PaypalComponent {
    private final PaymentActionsComponent paymentActionsComponent;

    private final PaypalComponentImpl paypalComponentImpl = this;

    private PaypalComponentImpl(BaseComponent baseComponentParam,
        PaymentActionsComponent paymentActionsComponentParam) {
      this.paymentActionsComponent = paymentActionsComponentParam;
    }

    private DefaultPaypalListViewModel defaultPaypalListViewModel() {
      // Each call creates a new view model and asks the component for the three actions again;
      // checkNotNullFromComponent throws a NullPointerException if the component returns null for
      // any of them.
      return new DefaultPaypalListViewModel(Preconditions.checkNotNullFromComponent(paymentActionsComponent.removePaymentMethodAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.getAddPaymentMethodScreenAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.streamPaymentMethodsAction()));
    }

    @Override
    public PaypalListViewModel paypalListViewModel() {
      return defaultPaypalListViewModel();
    }
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private Builder() {
    }

    @Deprecated
    public Builder logPayModule(LogPayModule logPayModule) {
      // The module is checked for null and then dropped, so passing it has no effect beyond
      // rejecting null.
      Preconditions.checkNotNull(logPayModule);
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

    public PaypalComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called;
      // calling a setter twice simply keeps the last value.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      return new PaypalComponentImpl(baseComponent, paymentActionsComponent);
    }
  }
}
