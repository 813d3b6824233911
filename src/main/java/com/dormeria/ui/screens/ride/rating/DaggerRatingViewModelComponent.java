/*
 * Wires a RatingViewModel from five required parent components and modules plus an optional
 * ReferralsPromptModule. Setters store each input, and build() substitutes a new
 * ReferralsPromptModule when none was given before requiring the other five. On each viewModel()
 * call, the implementation assembles DefaultRatingViewModel from three parts: a rating-criteria
 * action over the ride and product actions, a submit action combining iokiService with two
 * referral checks, and the args provided by ratingArgsModule. The referral checks chain further. A
 * Boolean PersistedValue built from sharedPreferences feeds HasShownReferralPromptAction, while
 * ReferralsEnabledAction comes from ratingArgsModule and the bootstrap provider.
 */
package com.dormeria.ui.screens.ride.rating;

import com.dormeria.BaseComponent;
import com.dormeria.domain.ride.actions.RideActionsComponent;
import com.dormeria.feature.user.referrals.ReferralsPromptModule;
import com.dormeria.feature.user.referrals.ReferralsPromptModule_ProvideGetReferralPromptActionFactory;
import com.dormeria.feature.user.referrals.ReferralsPromptModule_ProvidesReferralPromptPersistedValueFactory;
import com.dormeria.feature.user.referrals.actions.HasShownReferralPromptAction;
import com.dormeria.feature.user.referrals.actions.ReferralsEnabledAction;
import com.dormeria.lib.bootstrap.BootstrapComponent;
import com.dormeria.lib.local.storage.PersistedValue;
import com.dormeria.lib.product.ProductComponent;

import dagger.internal.Preconditions;

public final class DaggerRatingViewModelComponent {
  private DaggerRatingViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ReferralsPromptModule referralsPromptModule;

    private RatingArgsModule ratingArgsModule;

    private BootstrapComponent bootstrapComponent;

    private BaseComponent baseComponent;

    private ProductComponent productComponent;

    private RideActionsComponent rideActionsComponent;

    private Builder() {
    }

    public Builder referralsPromptModule(ReferralsPromptModule referralsPromptModule) {
      this.referralsPromptModule = Preconditions.checkNotNull(referralsPromptModule);
      return this;
    }

    public Builder ratingArgsModule(RatingArgsModule ratingArgsModule) {
      this.ratingArgsModule = Preconditions.checkNotNull(ratingArgsModule);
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

    public Builder productComponent(ProductComponent productComponent) {
      this.productComponent = Preconditions.checkNotNull(productComponent);
      return this;
    }

    public Builder rideActionsComponent(RideActionsComponent rideActionsComponent) {
      this.rideActionsComponent = Preconditions.checkNotNull(rideActionsComponent);
      return this;
    }

    public RatingViewModelComponent build() {
      // Only the referrals module has a default; the five remaining inputs must all be set, and
      // the first unset one, in the order checked below, fails build() with IllegalStateException.
      if (referralsPromptModule == null) {
        this.referralsPromptModule = new ReferralsPromptModule();
      }
      Preconditions.checkBuilderRequirement(ratingArgsModule, RatingArgsModule.class);
      Preconditions.checkBuilderRequirement(bootstrapComponent, BootstrapComponent.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(productComponent, ProductComponent.class);
      Preconditions.checkBuilderRequirement(rideActionsComponent, RideActionsComponent.class);
      return new RatingViewModelComponentImpl(referralsPromptModule, ratingArgsModule, bootstrapComponent, baseComponent, productComponent, rideActionsComponent);
    }
  }

  private static final class RatingViewModelComponentImpl implements RatingViewModelComponent {
    private final ReferralsPromptModule referralsPromptModule;

    private final RatingArgsModule ratingArgsModule;

    private final BootstrapComponent bootstrapComponent;

    private final BaseComponent baseComponent;

    private final ProductComponent productComponent;

    private final RideActionsComponent rideActionsComponent;

    private final RatingViewModelComponentImpl ratingViewModelComponentImpl = this;

    private RatingViewModelComponentImpl(ReferralsPromptModule referralsPromptModuleParam,
        RatingArgsModule ratingArgsModuleParam, BootstrapComponent bootstrapComponentParam,
        BaseComponent baseComponentParam, ProductComponent productComponentParam,
        RideActionsComponent rideActionsComponentParam) {
      this.referralsPromptModule = referralsPromptModuleParam;
      this.ratingArgsModule = ratingArgsModuleParam;
      this.bootstrapComponent = bootstrapComponentParam;
      this.baseComponent = baseComponentParam;
      this.productComponent = productComponentParam;
      this.rideActionsComponent = rideActionsComponentParam;
    }

    private DefaultGetRatingCriteriaAction defaultGetRatingCriteriaAction() {
      // Criteria depend on both the ride lookup and the product list, so a null from either parent
      // accessor throws NullPointerException before the action exists.
      return new DefaultGetRatingCriteriaAction(Preconditions.checkNotNullFromComponent(rideActionsComponent.getRideAction()), Preconditions.checkNotNullFromComponent(productComponent.getAllProductsAction()));
    }

    private PersistedValue<Boolean> referralPromptPersistedValueOfBoolean() {
      // Built anew on each call from the module and the sharedPreferences that baseComponent
      // returns; nothing in this class holds it between calls.
      return ReferralsPromptModule_ProvidesReferralPromptPersistedValueFactory.providesReferralPromptPersistedValue(referralsPromptModule, Preconditions.checkNotNullFromComponent(baseComponent.sharedPreferences()));
    }

    private HasShownReferralPromptAction hasShownReferralPromptAction() {
      return ReferralsPromptModule_ProvideGetReferralPromptActionFactory.provideGetReferralPromptAction(referralsPromptModule, referralPromptPersistedValueOfBoolean());
    }

    private ReferralsEnabledAction referralsEnabledAction() {
      // The module's provideReferralsEnabledAction receives the bootstrap component's provider();
      // if the module returns null, the factory's checkNotNullFromProvides throws
      // NullPointerException.
      return RatingArgsModule_ProvideReferralsEnabledActionFactory.provideReferralsEnabledAction(ratingArgsModule, Preconditions.checkNotNullFromComponent(bootstrapComponent.provider()));
    }

    private DefaultSubmitRatingAction defaultSubmitRatingAction() {
      // The submit action gets both referral checks alongside the service, each built fresh for
      // this one action.
      return new DefaultSubmitRatingAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), hasShownReferralPromptAction(), referralsEnabledAction());
    }

    private DefaultRatingViewModel defaultRatingViewModel() {
      // Every dependency here is constructed at call time, so two viewModel() calls share none of
      // the actions, only the parent components and modules behind them.
      return new DefaultRatingViewModel(defaultGetRatingCriteriaAction(), defaultSubmitRatingAction(), RatingArgsModule_ProvideArgsFactory.provideArgs(ratingArgsModule));
    }

    @Override
    public RatingViewModel viewModel() {
      return defaultRatingViewModel();
    }
  }
}
