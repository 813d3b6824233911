/*
 * Supplies a GetMarketingConfigurationAction built from three inputs: a BootstrapRepository, a
 * UserProfileRepository and an Android Context, each pulled from its own provider. All three go to
 * the module's provideGetMarketingConfigurationAction$lib_marketing_release. The constructor and
 * create() only store the providers. get() resolves all three and delegates to the static provide
 * method, which null-checks the action.
 */
package com.dormeria.marketing;

import android.content.Context;

import com.dormeria.marketing.action.GetMarketingConfigurationAction;
import com.dormeria.plugins.bootstrap.BootstrapRepository;
import com.dormeria.plugins.userprofile.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideGetMarketingConfigurationAction$lib_marketing_releaseFactory implements Factory<GetMarketingConfigurationAction> {
  private final MarketingModule module;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<Context> contextProvider;

  public MarketingModule_ProvideGetMarketingConfigurationAction$lib_marketing_releaseFactory(MarketingModule module, Provider<BootstrapRepository> bootstrapRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetMarketingConfigurationAction get() {
    // Arguments are evaluated left to right, so the bootstrap repository is resolved first, then
    // the user profile repository, then the context; if one provider throws, the later ones are
    // not called and the module is never reached.
    return provideGetMarketingConfigurationAction$lib_marketing_release(module, bootstrapRepositoryProvider.get(), userProfileRepositoryProvider.get(), contextProvider.get());
  }

  public static MarketingModule_ProvideGetMarketingConfigurationAction$lib_marketing_releaseFactory create(MarketingModule module, Provider<BootstrapRepository> bootstrapRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<Context> contextProvider) {
    return new MarketingModule_ProvideGetMarketingConfigurationAction$lib_marketing_releaseFactory(module, bootstrapRepositoryProvider, userProfileRepositoryProvider, contextProvider);
  }

  // Callers that already hold the three values can use this static form and skip the providers;
  // the null check still applies and throws a NullPointerException on a null result.
  public static GetMarketingConfigurationAction provideGetMarketingConfigurationAction$lib_marketing_release(MarketingModule instance, BootstrapRepository bootstrapRepository, UserProfileRepository userProfileRepository, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetMarketingConfigurationAction$lib_marketing_release(bootstrapRepository, userProfileRepository, context));
  }
}
