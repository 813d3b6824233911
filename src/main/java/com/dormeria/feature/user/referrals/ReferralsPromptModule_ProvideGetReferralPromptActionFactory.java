/*
 * A Dagger factory for the action that reads the prompt flag. Each get() takes a PersistedValue
 * from its provider and passes it to the module's provides method. The static
 * provideGetReferralPromptAction does the same work without a factory instance, and create only
 * wraps the constructor.
 */
package com.dormeria.feature.user.referrals;

import com.dormeria.feature.user.referrals.actions.HasShownReferralPromptAction;
import com.dormeria.lib.local.storage.PersistedValue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReferralsPromptModule_ProvideGetReferralPromptActionFactory implements Factory<HasShownReferralPromptAction> {
  private final ReferralsPromptModule module;

  private final Provider<PersistedValue<Boolean>> referralPromptShownProvider;

  public ReferralsPromptModule_ProvideGetReferralPromptActionFactory(ReferralsPromptModule module, Provider<PersistedValue<Boolean>> referralPromptShownProvider) {
    this.module = module;
    this.referralPromptShownProvider = referralPromptShownProvider;
  }

  @Override
  public HasShownReferralPromptAction get() {
    // Nothing is cached here. Each get() asks the provider again and builds a new action.
    return provideGetReferralPromptAction(module, referralPromptShownProvider.get());
  }

  public static ReferralsPromptModule_ProvideGetReferralPromptActionFactory create(ReferralsPromptModule module, Provider<PersistedValue<Boolean>> referralPromptShownProvider) {
    return new ReferralsPromptModule_ProvideGetReferralPromptActionFactory(module, referralPromptShownProvider);
  }

  public static HasShownReferralPromptAction provideGetReferralPromptAction(ReferralsPromptModule instance, PersistedValue<Boolean> referralPromptShown) {
    // checkNotNullFromProvides throws if the module method returned null, so a caller never
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetReferralPromptAction(referralPromptShown));
  }
}
