/*
 * Assembles a PersonalDiscountsViewModelComponent from two parent components supplied through a
 * builder, and wires a DefaultPersonalDiscountsViewModel out of the objects those parents expose.
 * Both parents must be set before build. The resulting component keeps them and builds a fresh
 * action and view model on every viewModel call, caching neither. A null from any parent accessor
 * is rejected with Dagger's checkNotNullFromComponent at the moment the view model is assembled.
 */
package com.dormeria.feature.personal.discounts;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;

import dagger.internal.Preconditions;

public final class DaggerPersonalDiscountsViewModelComponent {
  private DaggerPersonalDiscountsViewModelComponent() {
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
      // Rejects null at once, so build can only see an unset field when this setter was never
      // called.
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder paymentActionsComponent(PaymentActionsComponent paymentActionsComponent) {
      this.paymentActionsComponent = Preconditions.checkNotNull(paymentActionsComponent);
      return this;
    }

    public PersonalDiscountsViewModelComponent build() {
      // Checked in turn; the first missing parent throws IllegalStateException naming its class,
      // before any view model exists.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      return new PersonalDiscountsViewModelComponentImpl(baseComponent, paymentActionsComponent);
    }
  }

  private static final class PersonalDiscountsViewModelComponentImpl implements PersonalDiscountsViewModelComponent {
    private final BaseComponent baseComponent;

    private final PaymentActionsComponent paymentActionsComponent;

    private final PersonalDiscountsViewModelComponentImpl personalDiscountsViewModelComponentImpl = this;

    private PersonalDiscountsViewModelComponentImpl(BaseComponent baseComponentParam,
        PaymentActionsComponent paymentActionsComponentParam) {
      this.baseComponent = baseComponentParam;
      this.paymentActionsComponent = paymentActionsComponentParam;
    }

    private DefaultGetAvailablePersonalDiscountTypesAction defaultGetAvailablePersonalDiscountTypesAction(
        ) {
      // A new action is built per call, and baseComponent is asked for the service each time.
      return new DefaultGetAvailablePersonalDiscountTypesAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultPersonalDiscountsViewModel defaultPersonalDiscountsViewModel() {
      // Arguments follow the DefaultPersonalDiscountsViewModel constructor order: the
      // discount-types action, then six payment actions from paymentActionsComponent, then the
      // time formatter and time provider from baseComponent. Any accessor that returns null throws
      // NullPointerException here.
      return new DefaultPersonalDiscountsViewModel(defaultGetAvailablePersonalDiscountTypesAction(), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatMoneyAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.getPaymentMethodTypesAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.streamPaymentMethodsAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatPaymentMethodAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.getAddPaymentMethodScreenAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.purchasePersonalDiscountAction()), Preconditions.checkNotNullFromComponent(baseComponent.timeFormatter()), Preconditions.checkNotNullFromComponent(baseComponent.timeProvider()));
    }

    /**
     * Returns a new instance on every call, so a caller that needs one shared view model must keep
     * the first one itself.
     */
    @Override
    public PersonalDiscountsViewModel viewModel() {
      return defaultPersonalDiscountsViewModel();
    }
  }
}
