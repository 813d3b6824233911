/*
 * Assembles the PIN code screen's view model from a PinCodeModule and three parent components, and
 * the builder needs all four before build(). viewModel() builds the graph from the bottom up on
 * every call. First a request-authentication action is made, and it goes to the module's
 * authenticate-action provider together with iokiService(), the user auth repository and the login
 * notifier. The resulting action then joins the module's phone number, a support-email action and
 * the computation scheduler in a DefaultPinCodeViewModel. No instance is cached, so repeated calls
 * give separate view models, each with its own actions.
 */
package com.dormeria.lib.user.pincode;

import com.dormeria.BaseComponent;
import com.dormeria.lib.session.SessionActionsComponent;
import com.dormeria.lib.user.pincode.actions.AuthenticateAction;
import com.dormeria.lib.user.pincode.actions.DefaultGetSupportEmailAddressAction;
import com.dormeria.lib.user.pincode.actions.DefaultRequestUserAuthenticationAction;
import com.dormeria.lifecycle.dagger.LifecycleComponent;

import dagger.internal.Preconditions;

public final class DaggerPinCodeViewModelComponent {
  private DaggerPinCodeViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PinCodeModule pinCodeModule;

    private BaseComponent baseComponent;

    private LifecycleComponent lifecycleComponent;

    private SessionActionsComponent sessionActionsComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with NullPointerException, so a null dependency shows up at
     * the call that passed it rather than in build().
     */
    public Builder pinCodeModule(PinCodeModule pinCodeModule) {
      this.pinCodeModule = Preconditions.checkNotNull(pinCodeModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder lifecycleComponent(LifecycleComponent lifecycleComponent) {
      this.lifecycleComponent = Preconditions.checkNotNull(lifecycleComponent);
      return this;
    }

    public Builder sessionActionsComponent(SessionActionsComponent sessionActionsComponent) {
      this.sessionActionsComponent = Preconditions.checkNotNull(sessionActionsComponent);
      return this;
    }

    public PinCodeViewModelComponent build() {
      // The required inputs are checked in this order, and the first one never set produces an
      // IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(pinCodeModule, PinCodeModule.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(lifecycleComponent, LifecycleComponent.class);
      Preconditions.checkBuilderRequirement(sessionActionsComponent, SessionActionsComponent.class);
      return new PinCodeViewModelComponentImpl(pinCodeModule, baseComponent, lifecycleComponent, sessionActionsComponent);
    }
  }

  private static final class PinCodeViewModelComponentImpl implements PinCodeViewModelComponent {
    private final BaseComponent baseComponent;

    private final PinCodeModule pinCodeModule;

    private final PinCodeViewModelComponentImpl pinCodeViewModelComponentImpl = this;

    private final LifecycleComponent lifecycleComponent;

    private PinCodeViewModelComponentImpl(PinCodeModule pinCodeModuleParam,
        BaseComponent baseComponentParam, LifecycleComponent lifecycleComponentParam,
        SessionActionsComponent sessionActionsComponentParam) {
      this.pinCodeModule = pinCodeModuleParam;
      this.baseComponent = baseComponentParam;
      this.lifecycleComponent = lifecycleComponentParam;
    }

    private DefaultRequestUserAuthenticationAction defaultRequestUserAuthenticationAction() {
      // Takes iokiService() and bootstrapRepository() from the base component. A null from either
      // throws NullPointerException when the view model is requested.
      return new DefaultRequestUserAuthenticationAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()));
    }

    private AuthenticateAction authenticateAction() {
      // Delegates to the PinCodeModule's provider method through its factory, so the module
      // decides which AuthenticateAction is returned. The request-authentication action passed in
      // is a new one made just for this call.
      return PinCodeModule_ProvideAuthenticateActionFactory.provideAuthenticateAction(pinCodeModule, Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), Preconditions.checkNotNullFromComponent(baseComponent.userAuthRepository()), defaultRequestUserAuthenticationAction(), Preconditions.checkNotNullFromComponent(lifecycleComponent.loginNotifier()));
    }

    private DefaultGetSupportEmailAddressAction defaultGetSupportEmailAddressAction() {
      return new DefaultGetSupportEmailAddressAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultPinCodeViewModel defaultPinCodeViewModel() {
      // The phone number is read from the module given to the builder, on each call. It comes
      // together with a new authenticate action and a new support-email action.
      return new DefaultPinCodeViewModel(PinCodeModule_ProvidePhoneNumberFactory.providePhoneNumber(pinCodeModule), authenticateAction(), defaultGetSupportEmailAddressAction(), Preconditions.checkNotNullFromComponent(baseComponent.computationScheduler()));
    }

    @Override
    public PinCodeViewModel viewModel() {
      return defaultPinCodeViewModel();
    }
  }
}
