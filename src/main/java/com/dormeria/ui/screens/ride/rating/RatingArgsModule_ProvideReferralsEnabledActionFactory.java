/*
 * Supplies a ReferralsEnabledAction by delegating to RatingArgsModule. It does so either through
 * get(), with an ApiProvider obtained from the stored Provider, or directly through the static
 * method that DaggerRatingViewModelComponent calls with an ApiProvider already in hand.
 */
package com.dormeria.ui.screens.ride.rating;

import com.dormeria.api.models.ApiProvider;
import com.dormeria.feature.user.referrals.actions.ReferralsEnabledAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingArgsModule_ProvideReferralsEnabledActionFactory implements Factory<ReferralsEnabledAction> {
  private final RatingArgsModule module;

  private final Provider<ApiProvider> providerProvider;

  public RatingArgsModule_ProvideReferralsEnabledActionFactory(RatingArgsModule module,
      Provider<ApiProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReferralsEnabledAction get() {
    // The provider is resolved at each get(), not at construction, so the factory can be created
    // before an ApiProvider is available.
    return provideReferralsEnabledAction(module, providerProvider.get());
  }

  public static RatingArgsModule_ProvideReferralsEnabledActionFactory create(
      RatingArgsModule module, Provider<ApiProvider> providerProvider) {
    return new RatingArgsModule_ProvideReferralsEnabledActionFactory(module, providerProvider);
  }

  public static ReferralsEnabledAction provideReferralsEnabledAction(RatingArgsModule instance,
      ApiProvider provider) {
    // A null returned by the module is turned into a NullPointerException here rather than handed
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideReferralsEnabledAction(provider));
  }
}
