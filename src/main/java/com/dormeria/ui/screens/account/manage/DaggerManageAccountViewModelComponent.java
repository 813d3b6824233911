/*
 * Assembles a ManageAccountViewModel from four parent components: base, bootstrap, payment actions
 * and lifecycle. The Builder gathers them, build() rejects any that is missing, and viewModel()
 * builds a fresh object tree on every call, with nothing scoped or cached. Two branches feed the
 * view model. One is a user-data action combining the profile repository, bootstrap provider and
 * client info, the service and a discounts formatter. The other is a delete-and-logout action that
 * joins account deletion, which also clears preferences through the context, with a logout that
 * goes through the lifecycle component's notifier.
 */
package com.dormeria.ui.screens.account.manage;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.lib.bootstrap.BootstrapComponent;
import com.dormeria.lib.user.actions.DefaultDeletePreferencesAction;
import com.dormeria.lib.user.actions.DefaultLogoutUserAction;
import com.dormeria.lifecycle.dagger.LifecycleComponent;
import com.dormeria.ui.screens.account.manage.actions.DefaultDeleteAndLogoutUserAction;
import com.dormeria.ui.screens.account.manage.actions.DefaultDeleteUserAction;
import com.dormeria.ui.screens.account.manage.actions.DefaultGetUserDataAction;
import com.dormeria.ui.screens.payment.DefaultPersonalDiscountsFormatter;

import dagger.internal.Preconditions;

public final class DaggerManageAccountViewModelComponent {
  private DaggerManageAccountViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ManageAccountViewModelComponentImpl
      implements ManageAccountViewModelComponent {
    private final BaseComponent baseComponent;

    private final BootstrapComponent bootstrapComponent;

    private final PaymentActionsComponent paymentActionsComponent;

    private final LifecycleComponent lifecycleComponent;

    private final ManageAccountViewModelComponentImpl manageAccountViewModelComponentImpl = this;

    private ManageAccountViewModelComponentImpl(Builder builder) {
      this.baseComponent = builder.baseComponent;
      this.bootstrapComponent = builder.bootstrapComponent;
      this.paymentActionsComponent = builder.paymentActionsComponent;
      this.lifecycleComponent = builder.lifecycleComponent;
    }

    /**
     * Built from the base component's time formatter and time provider plus the payment
     * component's money formatter. This is the only use of PaymentActionsComponent in this class,
     * so that component is required just for the discounts formatter.
     */
    private DefaultPersonalDiscountsFormatter defaultPersonalDiscountsFormatter() {
      return new DefaultPersonalDiscountsFormatter(Preconditions.checkNotNullFromComponent(baseComponent.timeFormatter()), Preconditions.checkNotNullFromComponent(baseComponent.timeProvider()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatMoneyAction()));
    }

    /**
     * Arguments go in the order repository, API provider, client info, service, formatter, and a
     * new formatter is created for each action.
     */
    private DefaultGetUserDataAction defaultGetUserDataAction() {
      return new DefaultGetUserDataAction(Preconditions.checkNotNullFromComponent(baseComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(bootstrapComponent.provider()), Preconditions.checkNotNullFromComponent(bootstrapComponent.clientInfo()), Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), defaultPersonalDiscountsFormatter());
    }

    private DefaultDeletePreferencesAction defaultDeletePreferencesAction() {
      return new DefaultDeletePreferencesAction(Preconditions.checkNotNullFromComponent(baseComponent.context()));
    }

    /**
     * Deletion and logout are built as independent objects and are only joined in
     * defaultDeleteAndLogoutUserAction. There deletion is passed as the first argument and logout
     * as the second.
     */
    private DefaultDeleteUserAction defaultDeleteUserAction() {
      return new DefaultDeleteUserAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), defaultDeletePreferencesAction());
    }

    private DefaultLogoutUserAction defaultLogoutUserAction() {
      return new DefaultLogoutUserAction(Preconditions.checkNotNullFromComponent(lifecycleComponent.logoutNotifier()));
    }

    private DefaultDeleteAndLogoutUserAction defaultDeleteAndLogoutUserAction() {
      return new DefaultDeleteAndLogoutUserAction(defaultDeleteUserAction(), defaultLogoutUserAction());
    }

    @Override
    public ManageAccountViewModel viewModel() {
      // Unlike the helpers above, the view model is constructed inline here, so each call yields a
      // new ManageAccountViewModel holding new actions.
      return new ManageAccountViewModel(defaultGetUserDataAction(), defaultDeleteAndLogoutUserAction());
    }
  }

  public static final class Builder {
    private BootstrapComponent bootstrapComponent;

    private BaseComponent baseComponent;

    private LifecycleComponent lifecycleComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException; calling one twice keeps the
     * latest value.
     */
    public Builder bootstrapComponent(BootstrapComponent bootstrapComponent) {
      this.bootstrapComponent = Preconditions.checkNotNull(bootstrapComponent);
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

    public Builder paymentActionsComponent(PaymentActionsComponent paymentActionsComponent) {
      this.paymentActionsComponent = Preconditions.checkNotNull(paymentActionsComponent);
      return this;
    }

    /**
     * The checks follow the Builder's field order: bootstrap, base, lifecycle, payment. When
     * several components are missing only the first is reported, so an empty Builder fails naming
     * BootstrapComponent.
     */
    public ManageAccountViewModelComponent build() {
      if (bootstrapComponent == null) {
        throw new IllegalStateException(BootstrapComponent.class.getCanonicalName() + " must be set");
      }
      if (baseComponent == null) {
        throw new IllegalStateException(BaseComponent.class.getCanonicalName() + " must be set");
      }
      if (lifecycleComponent == null) {
        throw new IllegalStateException(LifecycleComponent.class.getCanonicalName() + " must be set");
      }
      if (paymentActionsComponent == null) {
        throw new IllegalStateException(PaymentActionsComponent.class.getCanonicalName() + " must be set");
      }
      return new ManageAccountViewModelComponentImpl(this);
    }
  }
}
