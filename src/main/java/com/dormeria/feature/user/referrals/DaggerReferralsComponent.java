/*
 * Wires the referrals feature's actions and view models by chaining constructors over two parent
 * components and an optional prompt module. A Builder collects these inputs, and build checks them
 * and returns the private ReferralsComponentImpl. Each of the implementation's two public methods
 * builds a whole new object graph on every call. The leaves of that graph are values read from
 * BaseComponent (the ioki service, shared preferences) and BootstrapComponent (provider, client
 * info, products). Nothing is cached, so repeated calls never share instances.
 */
package com.dormeria.feature.user.referrals;

import com.dormeria.BaseComponent;
import com.dormeria.feature.user.referrals.actions.DefaultCanRedeemReferralCodeAction;
import com.dormeria.feature.user.referrals.actions.DefaultGetAppUrlAction;
import com.dormeria.feature.user.referrals.actions.DefaultGetInitialReferralDataAction;
import com.dormeria.feature.user.referrals.actions.DefaultGetProductNameAction;
import com.dormeria.feature.user.referrals.actions.DefaultGetReferralDataAction;
import com.dormeria.feature.user.referrals.actions.DefaultRedeemReferralCodeAction;
import com.dormeria.feature.user.referrals.actions.DefaultReferralsEnabledAction;
import com.dormeria.feature.user.referrals.actions.DefaultSetReferralPromptShownAction;
import com.dormeria.feature.user.referrals.prompt.DefaultReferralsPromptViewModel;
import com.dormeria.feature.user.referrals.prompt.ReferralsPromptViewModel;
import com.dormeria.lib.bootstrap.BootstrapComponent;
import com.dormeria.lib.local.storage.PersistedValue;
import com.dormeria.lib.user.actions.DefaultGetUserProfileAction;

import dagger.internal.Preconditions;

public final class DaggerReferralsComponent {
  private DaggerReferralsComponent() {
  }

  /**
   * Entry point for assembly: callers must set bootstrapComponent and baseComponent before build,
   * while referralsPromptModule may be left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the three inputs; only build turns them into a component, and the setters
   * may be called in any order.
   */
  public static final class Builder {
    private ReferralsPromptModule referralsPromptModule;

    private BootstrapComponent bootstrapComponent;

    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder referralsPromptModule(ReferralsPromptModule referralsPromptModule) {
      // checkNotNull throws NullPointerException at once, so a null argument fails in the setter
      // rather than later inside build.
      this.referralsPromptModule = Preconditions.checkNotNull(referralsPromptModule);
      return this;
    }

    public Builder bootstrapComponent(BootstrapComponent bootstrapComponent) {
      this.bootstrapComponent = Preconditions.checkNotNull(bootstrapComponent);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    /**
     * Calling build more than once gives separate components that hold the same parent components
     * and module.
     */
    public ReferralsComponent build() {
      // An unset module is replaced with a default one built by its no-argument constructor,
      // instead of failing.
      if (referralsPromptModule == null) {
        this.referralsPromptModule = new ReferralsPromptModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the class if the setter was
      // never called; for example, setting only bootstrapComponent fails on the next line for
      // BaseComponent.
      Preconditions.checkBuilderRequirement(bootstrapComponent, BootstrapComponent.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new ReferralsComponentImpl(referralsPromptModule, bootstrapComponent, baseComponent);
    }
  }

  /**
   * Stores the three inputs and builds every dependency on demand through the private methods
   * below; none of them keeps what it creates, so each public call yields fresh actions and view
   * models.
   */
  private static final class ReferralsComponentImpl implements ReferralsComponent {
    private final ReferralsComponentImpl referralsComponentImpl = this;

    private final BootstrapComponent bootstrapComponent;

    private final BaseComponent baseComponent;

    private ReferralsComponentImpl(ReferralsPromptModule referralsPromptModuleParam,
        BootstrapComponent bootstrapComponentParam, BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      this.bootstrapComponent = bootstrapComponentParam;
      referralsPromptModule = referralsPromptModuleParam;
    }

    private final ReferralsPromptModule referralsPromptModule;

    /**
     * A new instance comes back on each call, so defaultCanRedeemReferralCodeAction and
     * defaultGetReferralDataAction each hold their own user-profile action over the same ioki
     * service.
     */
    private DefaultGetUserProfileAction defaultGetUserProfileAction() {
      // checkNotNullFromComponent throws NullPointerException if the parent component returns
      // null, so a missing value fails while this action is being built.
      return new DefaultGetUserProfileAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultReferralsEnabledAction defaultReferralsEnabledAction() {
      return new DefaultReferralsEnabledAction(Preconditions.checkNotNullFromComponent(bootstrapComponent.provider()));
    }

    private DefaultCanRedeemReferralCodeAction defaultCanRedeemReferralCodeAction() {
      return new DefaultCanRedeemReferralCodeAction(defaultGetUserProfileAction(), defaultReferralsEnabledAction());
    }

    private DefaultGetAppUrlAction defaultGetAppUrlAction() {
      return new DefaultGetAppUrlAction(Preconditions.checkNotNullFromComponent(bootstrapComponent.clientInfo()));
    }

    private DefaultGetReferralDataAction defaultGetReferralDataAction() {
      return new DefaultGetReferralDataAction(defaultGetUserProfileAction(), Preconditions.checkNotNullFromComponent(bootstrapComponent.provider()));
    }

    private DefaultGetProductNameAction defaultGetProductNameAction() {
      return new DefaultGetProductNameAction(Preconditions.checkNotNullFromComponent(bootstrapComponent.products()));
    }

    private DefaultGetInitialReferralDataAction defaultGetInitialReferralDataAction() {
      // Builds four sub-actions in argument order; one call creates two user-profile actions and
      // reads provider() from the bootstrap component twice.
      return new DefaultGetInitialReferralDataAction(defaultCanRedeemReferralCodeAction(), defaultGetAppUrlAction(), defaultGetReferralDataAction(), defaultGetProductNameAction());
    }

    private DefaultRedeemReferralCodeAction defaultRedeemReferralCodeAction() {
      return new DefaultRedeemReferralCodeAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultReferralsViewModel defaultReferralsViewModel() {
      return new DefaultReferralsViewModel(defaultGetInitialReferralDataAction(), defaultRedeemReferralCodeAction());
    }

    private PersistedValue<Boolean> referralPromptPersistedValueOfBoolean() {
      // The persisted flag comes from the module's provides method, fed with the base component's
      // shared preferences; the key and default value are decided inside the module.
      return ReferralsPromptModule_ProvidesReferralPromptPersistedValueFactory.providesReferralPromptPersistedValue(referralsPromptModule, Preconditions.checkNotNullFromComponent(baseComponent.sharedPreferences()));
    }

    private DefaultSetReferralPromptShownAction defaultSetReferralPromptShownAction() {
      return new DefaultSetReferralPromptShownAction(referralPromptPersistedValueOfBoolean());
    }

    /**
     * Uses the same wiring for initial data as defaultReferralsViewModel but builds its own
     * instances, so neither view model sees the other's action objects.
     */
    private DefaultReferralsPromptViewModel defaultReferralsPromptViewModel() {
      return new DefaultReferralsPromptViewModel(defaultGetInitialReferralDataAction(), defaultSetReferralPromptShownAction());
    }

    /**
     * Each call returns a new view model built from scratch; a caller that wants one shared
     * instance must keep the reference itself.
     */
    @Override
    public ReferralsViewModel referralsViewModel() {
      return defaultReferralsViewModel();
    }

    @Override
    public ReferralsPromptViewModel referralsPromptViewModel() {
      return defaultReferralsPromptViewModel();
    }
  }
}
