/*
 * Assembles an EditEmailViewModel from three parent components. The Builder collects a
 * BaseComponent, a BootstrapComponent and a UserActionsComponent, and build() checks that all
 * three are present before creating the implementation. Dependencies build up in a chain: the
 * service from BaseComponent feeds a user-profile action. That action and the bootstrap provider
 * feed the email-data loader, which with the edit-profile action feeds DefaultEditEmailViewModel.
 */
package com.dormeria.ui.screens.account.editemail;

import com.dormeria.BaseComponent;
import com.dormeria.domain.user.actions.UserActionsComponent;
import com.dormeria.lib.bootstrap.BootstrapComponent;
import com.dormeria.lib.user.actions.DefaultGetUserProfileAction;

import dagger.internal.Preconditions;

public final class DaggerEditEmailViewModelComponent {
  private DaggerEditEmailViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps the parent component references read from the Builder in its constructor, so calling a
   * Builder setter after build() does not change an instance already built.
   */
  private static final class EditEmailViewModelComponentImpl implements EditEmailViewModelComponent {
    private final BaseComponent baseComponent;

    private final BootstrapComponent bootstrapComponent;

    private final UserActionsComponent userActionsComponent;

    private final EditEmailViewModelComponentImpl editEmailViewModelComponentImpl = this;

    private EditEmailViewModelComponentImpl(Builder builder) {
      this.baseComponent = builder.baseComponent;
      this.bootstrapComponent = builder.bootstrapComponent;
      this.userActionsComponent = builder.userActionsComponent;
    }

    /**
     * Nothing here is cached: every viewModel() call runs this whole chain again, so each view
     * model gets its own action instances. A parent provision that returns null fails at once with
     * a NullPointerException instead of reaching a constructor.
     */
    private DefaultGetUserProfileAction defaultGetUserProfileAction() {
      return new DefaultGetUserProfileAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultLoadEmailDataAction defaultLoadEmailDataAction() {
      return new DefaultLoadEmailDataAction(defaultGetUserProfileAction(), Preconditions.checkNotNullFromComponent(bootstrapComponent.provider()));
    }

    private DefaultEditEmailViewModel defaultEditEmailViewModel() {
      return new DefaultEditEmailViewModel(defaultLoadEmailDataAction(), Preconditions.checkNotNullFromComponent(userActionsComponent.editUserProfileAction()));
    }

    @Override
    public EditEmailViewModel viewModel() {
      return defaultEditEmailViewModel();
    }
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private BootstrapComponent bootstrapComponent;

    private UserActionsComponent userActionsComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder bootstrapComponent(BootstrapComponent bootstrapComponent) {
      this.bootstrapComponent = Preconditions.checkNotNull(bootstrapComponent);
      return this;
    }

    public Builder userActionsComponent(UserActionsComponent userActionsComponent) {
      this.userActionsComponent = Preconditions.checkNotNull(userActionsComponent);
      return this;
    }

    /**
     * The checks run in field order, so when several components are missing only the first is
     * reported; with none set, the message names BaseComponent. Each call returns a new component
     * that shares the same parent references.
     */
    public EditEmailViewModelComponent build() {
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      if (bootstrapComponent == null) {
        throw new IllegalStateException(BootstrapComponent.class.getCanonicalName() + " must be set");
      }
      if (userActionsComponent == null) {
        throw new IllegalStateException(UserActionsComponent.class.getCanonicalName() + " must be set");
      }
      return new EditEmailViewModelComponentImpl(this);
    }
  }
}
