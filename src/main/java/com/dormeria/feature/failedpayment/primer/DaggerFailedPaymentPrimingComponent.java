/*
 * Wires the failed-payment priming screen: a Builder collects a BaseComponent and a
 * PaymentActionsComponent, and build returns a component whose getViewModel assembles the view
 * model from them. The chain starts at the ioki service, which feeds the
 * rides-with-failed-payments action, which in turn feeds the outstanding amount action. That
 * action joins the money formatting action inside DefaultFailedPaymentPrimingViewModel. Nothing is
 * cached, so each getViewModel call builds the whole chain again.
 */
package com.dormeria.feature.failedpayment.primer;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.feature.failedpayment.action.DefaultGetOutstandingMoneyAmountAction;
import com.dormeria.feature.failedpayment.action.DefaultGetRidesWithFailedPaymentsAction;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "ClassNewInstance",
    "CyclicClassInitialization",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerFailedPaymentPrimingComponent {
  private DaggerFailedPaymentPrimingComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // Rejects null right away, so a missing dependency fails at the setter rather than later.
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder paymentActionsComponent(PaymentActionsComponent paymentActionsComponent) {
      this.paymentActionsComponent = Preconditions.checkNotNull(paymentActionsComponent);
      return this;
    }

    public FailedPaymentPrimingComponent build() {
      // Both components must be set before build; if either is left unset, build fails here.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      return new FailedPaymentPrimingComponentImpl(baseComponent, paymentActionsComponent);
    }
  }

  private static final class FailedPaymentPrimingComponentImpl implements FailedPaymentPrimingComponent {
    private final BaseComponent baseComponent;

    private final PaymentActionsComponent paymentActionsComponent;

    private final FailedPaymentPrimingComponentImpl failedPaymentPrimingComponentImpl = this;

    private FailedPaymentPrimingComponentImpl(BaseComponent baseComponent,
        PaymentActionsComponent paymentActionsComponent) {


      this.baseComponent = baseComponent;
      this.paymentActionsComponent = paymentActionsComponent;
    }

    private DefaultGetRidesWithFailedPaymentsAction defaultGetRidesWithFailedPaymentsAction(
        ) {
      // checkNotNullFromComponent fails fast if the base component hands back null for the
      // service.
      return new DefaultGetRidesWithFailedPaymentsAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultGetOutstandingMoneyAmountAction defaultGetOutstandingMoneyAmountAction() {
      return new DefaultGetOutstandingMoneyAmountAction(defaultGetRidesWithFailedPaymentsAction());
    }

    private DefaultFailedPaymentPrimingViewModel defaultFailedPaymentPrimingViewModel() {
      // The formatting action comes from the payment component, while the amount action is built
      // locally.
      return new DefaultFailedPaymentPrimingViewModel(defaultGetOutstandingMoneyAmountAction(), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatMoneyAction()));
    }

    @Override
    public FailedPaymentPrimingViewModel getViewModel() {
      // Returns a new view model on each call, with new actions beneath it.
      return defaultFailedPaymentPrimingViewModel();
    }
  }
}
