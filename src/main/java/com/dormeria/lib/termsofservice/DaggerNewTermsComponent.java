/*
 * Provides the new-terms view model by passing a terms module, a service taken from the base
 * component and an update-user-flags action taken from the user actions component to the module's
 * factory method. The builder creates a default terms module if none was set but requires both
 * components. Each newTermsViewModel call fetches both dependencies again and creates a new view
 * model.
 */
package com.dormeria.lib.termsofservice;

import com.dormeria.BaseComponent;
import com.dormeria.domain.user.actions.UserActionsComponent;

import dagger.internal.Preconditions;

public final class DaggerNewTermsComponent {
  private DaggerNewTermsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class NewTermsComponentImpl implements NewTermsComponent {
    private final NewTermsModule newTermsModule;

    private final BaseComponent baseComponent;

    private final UserActionsComponent userActionsComponent;

    private final NewTermsComponentImpl newTermsComponentImpl = this;

    private NewTermsComponentImpl(NewTermsModule newTermsModuleParam,
        BaseComponent baseComponentParam, UserActionsComponent userActionsComponentParam) {
      this.newTermsModule = newTermsModuleParam;
      this.baseComponent = baseComponentParam;
      this.userActionsComponent = userActionsComponentParam;
    }

    @Override
    public NewTermsViewModel newTermsViewModel() {
      // Each dependency is checked against null as it is read, the service first and then the
      // update-user-flags action, so a component that returns null fails here with an exception
      // instead of passing null on to the view model.
      return NewTermsModule_ProvidesNewTermsViewModelFactory.providesNewTermsViewModel(newTermsModule, Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), Preconditions.checkNotNullFromComponent(userActionsComponent.updateUserFlagsAction()));
    }
  }

  public static final class Builder {
    private NewTermsModule newTermsModule;

    private BaseComponent baseComponent;

    private UserActionsComponent userActionsComponent;

    private Builder() {
    }

    public Builder newTermsModule(NewTermsModule newTermsModule) {
      this.newTermsModule = Preconditions.checkNotNull(newTermsModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder userActionsComponent(UserActionsComponent userActionsComponent) {
      this.userActionsComponent = Preconditions.checkNotNull(userActionsComponent);
      return this;
    }

    /**
     * Only the module gets a default; leaving out either component makes checkBuilderRequirement
     * throw, with the base component checked first.
     */
    public NewTermsComponent build() {
      if (newTermsModule == null) {
        this.newTermsModule = new NewTermsModule();
      }
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(userActionsComponent, UserActionsComponent.class);
      return new NewTermsComponentImpl(newTermsModule, baseComponent, userActionsComponent);
    }
  }
}
