/*
 * Supplies a DeletePreferencesAction from one required BaseComponent. build() returns a component
 * that creates a DefaultDeletePreferencesAction from the base component's context(). Each
 * getDeletePreferencesAction() call returns a new instance rather than a shared one.
 */
package com.dormeria.lib.user.actions;

import com.dormeria.BaseComponent;

import dagger.internal.Preconditions;

public final class DaggerUserActionsComponent {
  private DaggerUserActionsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public UserActionsComponent build() {
      // Fails with IllegalStateException when build() runs before baseComponent(...) has supplied
      // a value.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new UserActionsComponentImpl(baseComponent);
    }
  }

  private static final class UserActionsComponentImpl implements UserActionsComponent {
    private final BaseComponent baseComponent;

    private final UserActionsComponentImpl userActionsComponentImpl = this;

    private UserActionsComponentImpl(BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
    }

    private DefaultDeletePreferencesAction defaultDeletePreferencesAction() {
      // A null context() throws NullPointerException here, when the action is requested, not when
      // the component is built.
      return new DefaultDeletePreferencesAction(Preconditions.checkNotNullFromComponent(baseComponent.context()));
    }

    @Override
    public DeletePreferencesAction getDeletePreferencesAction() {
      return defaultDeletePreferencesAction();
    }
  }
}
