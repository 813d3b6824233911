/*
 * Builds a MarketingManager by pulling seven collaborators from their providers and handing them,
 * with the MarketingModule, to the module's provideAirshipManager$lib_marketing_release. Those
 * collaborators are the configuration, initialize, deinitialize, new-token and message-received
 * actions, plus the login and logout listeners. The static create() and the instance get() are the
 * entry points the dependency graph uses. The static provide method can also be called directly
 * with values that are already built. The only state is the final fields set once in the
 * constructor, and nothing is cached, so each get() resolves every provider and asks the module
 * again.
 */
package com.dormeria.marketing;

import com.dormeria.marketing.action.DeinitializeMarketingAction;
import com.dormeria.marketing.action.FirebaseMessageReceivedAction;
import com.dormeria.marketing.action.GetMarketingConfigurationAction;
import com.dormeria.marketing.action.InitializeMarketingAction;
import com.dormeria.marketing.action.NewFirebaseTokenAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideAirshipManager$lib_marketing_releaseFactory implements Factory<MarketingManager> {
  // The module whose provide method does the real construction; it is set once here and never
  // replaced.
  private final MarketingModule module;

  private final Provider<GetMarketingConfigurationAction> getMarketingConfigurationProvider;

  private final Provider<InitializeMarketingAction> initializeMarketingProvider;

  private final Provider<DeinitializeMarketingAction> deinitializeMarketingProvider;

  private final Provider<NewFirebaseTokenAction> newFirebaseTokenProvider;

  private final Provider<FirebaseMessageReceivedAction> firebaseMessageReceivedProvider;

  private final Provider<MarketingManagerLoginListener> loginListenerProvider;

  private final Provider<MarketingManagerLogoutListener> logoutListenerProvider;

  // Only stores the providers and calls none of them, so no dependency is resolved until get()
  // runs; the parameter order must match create() and the static provide method.
  public MarketingModule_ProvideAirshipManager$lib_marketing_releaseFactory(MarketingModule module, Provider<GetMarketingConfigurationAction> getMarketingConfigurationProvider, Provider<InitializeMarketingAction> initializeMarketingProvider, Provider<DeinitializeMarketingAction> deinitializeMarketingProvider, Provider<NewFirebaseTokenAction> newFirebaseTokenProvider, Provider<FirebaseMessageReceivedAction> firebaseMessageReceivedProvider, Provider<MarketingManagerLoginListener> loginListenerProvider, Provider<MarketingManagerLogoutListener> logoutListenerProvider) {
    this.module = module;
    this.getMarketingConfigurationProvider = getMarketingConfigurationProvider;
    this.initializeMarketingProvider = initializeMarketingProvider;
    this.deinitializeMarketingProvider = deinitializeMarketingProvider;
    this.newFirebaseTokenProvider = newFirebaseTokenProvider;
    this.firebaseMessageReceivedProvider = firebaseMessageReceivedProvider;
    this.loginListenerProvider = loginListenerProvider;
    this.logoutListenerProvider = logoutListenerProvider;
  }

  @Override
  public MarketingManager get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // configuration action first and logout listener last; a provider that throws stops the chain
    // before the module is called.
    return provideAirshipManager$lib_marketing_release(module, getMarketingConfigurationProvider.get(), initializeMarketingProvider.get(), deinitializeMarketingProvider.get(), newFirebaseTokenProvider.get(), firebaseMessageReceivedProvider.get(), loginListenerProvider.get(), logoutListenerProvider.get());
  }

  public static MarketingModule_ProvideAirshipManager$lib_marketing_releaseFactory create(MarketingModule module, Provider<GetMarketingConfigurationAction> getMarketingConfigurationProvider, Provider<InitializeMarketingAction> initializeMarketingProvider, Provider<DeinitializeMarketingAction> deinitializeMarketingProvider, Provider<NewFirebaseTokenAction> newFirebaseTokenProvider, Provider<FirebaseMessageReceivedAction> firebaseMessageReceivedProvider, Provider<MarketingManagerLoginListener> loginListenerProvider, Provider<MarketingManagerLogoutListener> logoutListenerProvider) {
    return new MarketingModule_ProvideAirshipManager$lib_marketing_releaseFactory(module, getMarketingConfigurationProvider, initializeMarketingProvider, deinitializeMarketingProvider, newFirebaseTokenProvider, firebaseMessageReceivedProvider, loginListenerProvider, logoutListenerProvider);
  }

  // checkNotNullFromProvides turns a null from the module into an immediate NullPointerException,
  // so a caller never receives a null MarketingManager from this path.
  public static MarketingManager provideAirshipManager$lib_marketing_release(MarketingModule instance, GetMarketingConfigurationAction getMarketingConfiguration, InitializeMarketingAction initializeMarketing, DeinitializeMarketingAction deinitializeMarketing, NewFirebaseTokenAction newFirebaseToken, FirebaseMessageReceivedAction firebaseMessageReceived, MarketingManagerLoginListener loginListener, MarketingManagerLogoutListener logoutListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideAirshipManager$lib_marketing_release(getMarketingConfiguration, initializeMarketing, deinitializeMarketing, newFirebaseToken, firebaseMessageReceived, loginListener, logoutListener));
  }
}
