/*
 * Builds AddPaypalViewModelComponent instances through a Dagger builder. The three dependencies
 * are set on Builder, and build() checks that each was supplied before passing them to the private
 * implementation. That implementation assembles a DefaultAddPaypalViewModel from four actions of
 * PaymentActionsComponent plus a saved state handle from SavedStateHandleModule. The setters may
 * be called in any order, but all three must come before build().
 */
package com.dormeria.lib.paypal;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;

import dagger.internal.Preconditions;

public final class DaggerAddPaypalViewModelComponent {
  private DaggerAddPaypalViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SavedStateHandleModule savedStateHandleModule;

    private BaseComponent baseComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private Builder() {
    }

    public Builder savedStateHandleModule(SavedStateHandleModule module) {
      // Each setter rejects null at once with NullPointerException, so a bad value is caught at
      // the setter and not later in build().
      this.savedStateHandleModule = Preconditions.checkNotNull(module);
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

    public AddPaypalViewModelComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called, so build() fails before any component is created.
      Preconditions.checkBuilderRequirement(savedStateHandleModule, SavedStateHandleModule.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      return new AddPaypalViewModelComponentImpl(savedStateHandleModule, baseComponent, paymentActionsComponent);
    }
  }

  private static final class AddPaypalViewModelComponentImpl implements AddPaypalViewModelComponent {
    private final AddPaypalViewModelComponentImpl addPaypalViewModelComponentImpl = this;

    private final SavedStateHandleModule savedStateHandleModule;

    private final PaymentActionsComponent paymentActionsComponent;

    private AddPaypalViewModelComponentImpl(SavedStateHandleModule savedStateHandleModuleParam,
        BaseComponent baseComponent, PaymentActionsComponent paymentActionsComponentParam) {
      this.paymentActionsComponent = paymentActionsComponentParam;
      this.savedStateHandleModule = savedStateHandleModuleParam;
    }

    private DefaultAddPaypalViewModel defaultAddPaypalViewModel() {
      // A new view model is built on each call, and all four actions are read again from
      // paymentActionsComponent. checkNotNullFromComponent throws NullPointerException if that
      // component returns null for any of them.
      return new DefaultAddPaypalViewModel(Preconditions.checkNotNullFromComponent(paymentActionsComponent.createPaypalClientTokenAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.startPaypalFlowAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.completePaypalFlowAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.addPaypalPaymentMethodAction()), SavedStateHandleModule_ProvideSavedStateHandleFactory.provideSavedStateHandle(savedStateHandleModule));
    }

    @Override
    public AddPaypalViewModel addPaypalViewModel() {
      return defaultAddPaypalViewModel();
    }
  }
}
