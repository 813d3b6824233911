/*
 * Turns one LogPayModule and two parent components into a LogPayComponent that hands out the
 * LogPay screens' view models. The Builder collects the three inputs, and build() passes them to a
 * private implementation. That implementation wires its provider chain once in its constructor.
 * The chain runs from the service supplied by BaseComponent through the country, user-profile,
 * initial-data and submit actions to the account view model factory and its assisted factory. The
 * add-payment-method view model is not cached: each request builds it anew from a URL action and
 * the refresh action of PaymentActionsComponent.
 */
package com.dormeria.feature.payment.logpay;

import com.dormeria.BaseComponent;
import com.dormeria.api.service.IokiService;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.feature.payment.logpay.account.DefaultManageLogPayAccountViewModel_Factory;
import com.dormeria.feature.payment.logpay.actions.GetCountriesAction;
import com.dormeria.feature.payment.logpay.actions.GetLogPayUrlAction;
import com.dormeria.feature.payment.logpay.actions.LoadInitialDataAction;
import com.dormeria.feature.payment.logpay.actions.SubmitFormAction;
import com.dormeria.feature.payment.logpay.addpaymentmethod.AddLogPayPaymentMethodViewModel;
import com.dormeria.feature.payment.logpay.addpaymentmethod.DefaultAddLogPayPaymentMethodViewModel;
import com.dormeria.lib.user.actions.DefaultGetUserProfileAction;
import com.dormeria.lib.user.actions.DefaultGetUserProfileAction_Factory;
import com.dormeria.ui.formatters.time.TimeFormatter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLogPayComponent {
  /**
   * Private, so instances come only through builder(); the outer class keeps no state of its own.
   */
  private DaggerLogPayComponent() {
  }

  /**
   * Returns a new, empty Builder on each call, so two builds never share collected inputs.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private LogPayModule logPayModule;

    private BaseComponent baseComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns this, so calls can be
     * chained in any order before build().
     */
    public Builder logPayModule(LogPayModule logPayModule) {
      this.logPayModule = Preconditions.checkNotNull(logPayModule);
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

    public LogPayComponent build() {
      // The module is optional: when it is never set, a default LogPayModule is created here, so
      // callers only have to supply the two components.
      if (logPayModule == null) {
        this.logPayModule = new LogPayModule();
      }
      // The two components have no default, and checkBuilderRequirement throws if either setter
      // was never called, naming the missing class.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      return new LogPayComponentImpl(logPayModule, baseComponent, paymentActionsComponent);
    }
  }

  private static final class LogPayComponentImpl implements LogPayComponent {
    private final BaseComponent baseComponent;

    private final PaymentActionsComponent paymentActionsComponent;

    private final LogPayModule logPayModule;

    private final LogPayComponentImpl logPayComponentImpl = this;

    /**
     * Filled once by initialize and kept, so every later lookup goes through the same wired chain.
     */
    private Provider<IokiService> iokiServiceProvider;

    private Provider<GetCountriesAction> provideGetCountriesAction$feature_payment_logpay_releaseProvider;

    private Provider<DefaultGetUserProfileAction> defaultGetUserProfileActionProvider;

    private Provider<LoadInitialDataAction> provideLoadInitialDataAction$feature_payment_logpay_releaseProvider;

    private Provider<SubmitFormAction> provideSubmitFormAction$feature_payment_logpay_releaseProvider;

    private Provider<TimeFormatter> timeFormatterProvider;

    private DefaultManageLogPayAccountViewModel_Factory defaultManageLogPayAccountViewModelProvider;

    private Provider<ManageLogPayAccountViewModelAssistedFactory> manageLogPayAccountViewModelAssistedFactoryProvider;

    private LogPayComponentImpl(LogPayModule logPayModuleParam, BaseComponent baseComponentParam,
        PaymentActionsComponent paymentActionsComponentParam) {
      this.baseComponent = baseComponentParam;
      this.paymentActionsComponent = paymentActionsComponentParam;
      this.logPayModule = logPayModuleParam;
      // Wiring happens last; it reads the parameters rather than the fields, and the provider
      // fields stay null until it returns.
      initialize(logPayModuleParam, baseComponentParam, paymentActionsComponentParam);
    }

    /**
     * Builds a new URL action per call. It reads iokiService() from BaseComponent each time, and
     * checkNotNullFromComponent fails if that returns null.
     */
    private GetLogPayUrlAction getLogPayUrlAction() {
      return LogPayModule_ProvideGetLogPayUrlAction$feature_payment_logpay_releaseFactory.provideGetLogPayUrlAction$feature_payment_logpay_release(logPayModule, Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    /**
     * A new view model on every call, with no provider in between, so each caller gets its own
     * instance.
     */
    private DefaultAddLogPayPaymentMethodViewModel defaultAddLogPayPaymentMethodViewModel() {
      return new DefaultAddLogPayPaymentMethodViewModel(getLogPayUrlAction(), Preconditions.checkNotNullFromComponent(paymentActionsComponent.refreshPaymentMethodsAction()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LogPayModule logPayModuleParam, final BaseComponent baseComponentParam,
        final PaymentActionsComponent paymentActionsComponentParam) {
      // Order matters here: each provider must exist before the factory that takes it. For
      // example, iokiServiceProvider feeds both the profile and submit factories, and the
      // initial-data factory needs the countries and profile providers built above it.
      this.iokiServiceProvider = new IokiServiceProvider(baseComponentParam);
      this.provideGetCountriesAction$feature_payment_logpay_releaseProvider = LogPayModule_ProvideGetCountriesAction$feature_payment_logpay_releaseFactory.create(logPayModuleParam);
      this.defaultGetUserProfileActionProvider = DefaultGetUserProfileAction_Factory.create(iokiServiceProvider);
      // The raw cast lets the DefaultGetUserProfileAction provider pass where the factory declares
      // a different parameter type; this is the unchecked warning the method's annotation
      // silences.
      this.provideLoadInitialDataAction$feature_payment_logpay_releaseProvider = LogPayModule_ProvideLoadInitialDataAction$feature_payment_logpay_releaseFactory.create(logPayModuleParam, provideGetCountriesAction$feature_payment_logpay_releaseProvider, (Provider) defaultGetUserProfileActionProvider);
      this.provideSubmitFormAction$feature_payment_logpay_releaseProvider = LogPayModule_ProvideSubmitFormAction$feature_payment_logpay_releaseFactory.create(logPayModuleParam, iokiServiceProvider);
      this.timeFormatterProvider = new TimeFormatterProvider(baseComponentParam);
      this.defaultManageLogPayAccountViewModelProvider = DefaultManageLogPayAccountViewModel_Factory.create(provideLoadInitialDataAction$feature_payment_logpay_releaseProvider, provideSubmitFormAction$feature_payment_logpay_releaseProvider, timeFormatterProvider);
      this.manageLogPayAccountViewModelAssistedFactoryProvider = ManageLogPayAccountViewModelAssistedFactory_Impl.create(defaultManageLogPayAccountViewModelProvider);
    }

    @Override
    public AddLogPayPaymentMethodViewModel addLogPayPaymentMethodViewModel() {
      return defaultAddLogPayPaymentMethodViewModel();
    }

    @Override
    public ManageLogPayAccountViewModelAssistedFactory logPayAccountViewModelFactory() {
      // Delegates to the assisted-factory provider wired in initialize on each call.
      return manageLogPayAccountViewModelAssistedFactoryProvider.get();
    }

    /**
     * Adapter that defers to BaseComponent: iokiService() is read on every get(), not at wiring
     * time, and a null result throws.
     */
    private static final class IokiServiceProvider implements Provider<IokiService> {
      private final BaseComponent baseComponent;

      IokiServiceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public IokiService get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.iokiService());
      }
    }

    /**
     * Same deferred lookup as above, for the formatter used by the account view model.
     */
    private static final class TimeFormatterProvider implements Provider<TimeFormatter> {
      private final BaseComponent baseComponent;

      TimeFormatterProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public TimeFormatter get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.timeFormatter());
      }
    }
  }
}
