/*
 * Builds the registration view model from two parent components. The Builder collects a
 * BaseComponent and a BootstrapComponent, and build() checks that both were set before creating
 * the implementation. Each registrationViewModel() call makes a new DefaultRegistrationViewModel.
 * It is wired to an initial-data action, made from the bootstrap component's client info and
 * provider, and a sign-up action, made from the base component's service. Nothing is cached, so
 * every call yields fresh action and view-model instances.
 */
package com.dormeria.feature.user.registration;

import com.dormeria.BaseComponent;
import com.dormeria.feature.user.registration.actions.DefaultGetInitialRegistrationDataAction;
import com.dormeria.feature.user.registration.actions.DefaultSignUpAction;
import com.dormeria.lib.bootstrap.BootstrapComponent;

import dagger.internal.Preconditions;

public final class DaggerRegistrationComponent {
  private DaggerRegistrationComponent() {
  }

  /**
   * Each call returns a new, empty Builder. Both setters must be called before build(), in any
   * order.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private BootstrapComponent bootstrapComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // A null argument fails here at the setter, not later in build().
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder bootstrapComponent(BootstrapComponent bootstrapComponent) {
      this.bootstrapComponent = Preconditions.checkNotNull(bootstrapComponent);
      return this;
    }

    public RegistrationComponent build() {
      // These checks throw if a setter was never called, so a half-configured builder cannot
      // produce a component.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(bootstrapComponent, BootstrapComponent.class);
      return new RegistrationComponentImpl(baseComponent, bootstrapComponent);
    }
  }

  private static final class RegistrationComponentImpl implements RegistrationComponent {
    private final RegistrationComponentImpl registrationComponentImpl = this;

    private final BootstrapComponent bootstrapComponent;

    private final BaseComponent baseComponent;

    private RegistrationComponentImpl(BaseComponent baseComponentParam,
        BootstrapComponent bootstrapComponentParam) {


      this.bootstrapComponent = bootstrapComponentParam;
      this.baseComponent = baseComponentParam;



    }

    private DefaultGetInitialRegistrationDataAction defaultGetInitialRegistrationDataAction() {
      // The client info and provider are fetched from the bootstrap component on every call. If
      // either comes back null, checkNotNullFromComponent throws.
      return new DefaultGetInitialRegistrationDataAction(Preconditions.checkNotNullFromComponent(bootstrapComponent.clientInfo()), Preconditions.checkNotNullFromComponent(bootstrapComponent.provider()));
    }

    private DefaultSignUpAction defaultSignUpAction() {
      return new DefaultSignUpAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultRegistrationViewModel defaultRegistrationViewModel(
        ) {
      // Both actions are created anew for each view model, so two view models never share an
      // action instance.
      return new DefaultRegistrationViewModel(defaultGetInitialRegistrationDataAction(), defaultSignUpAction());
    }

    @Override
    public RegistrationViewModel registrationViewModel() {
      // There is no scoping: two calls return two distinct view models with their own actions.
      return defaultRegistrationViewModel();
    }
  }
}
