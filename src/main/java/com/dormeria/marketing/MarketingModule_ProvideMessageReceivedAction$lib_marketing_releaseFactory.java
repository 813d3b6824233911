/*
 * Supplies the FirebaseMessageReceivedAction by fetching the Application from its provider and
 * passing it to the module's provideMessageReceivedAction$lib_marketing_release. get() resolves
 * the Application on each call and delegates to the static provide method, which rejects a null
 * action.
 */
package com.dormeria.marketing;

import android.app.Application;

import com.dormeria.marketing.action.FirebaseMessageReceivedAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideMessageReceivedAction$lib_marketing_releaseFactory implements Factory<FirebaseMessageReceivedAction> {
  private final MarketingModule module;

  private final Provider<Application> applicationProvider;

  public MarketingModule_ProvideMessageReceivedAction$lib_marketing_releaseFactory(MarketingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseMessageReceivedAction get() {
    // No action is cached, so every get() resolves the Application and asks the module for a new
    // action.
    return provideMessageReceivedAction$lib_marketing_release(module, applicationProvider.get());
  }

  public static MarketingModule_ProvideMessageReceivedAction$lib_marketing_releaseFactory create(MarketingModule module, Provider<Application> applicationProvider) {
    return new MarketingModule_ProvideMessageReceivedAction$lib_marketing_releaseFactory(module, applicationProvider);
  }

  // checkNotNullFromProvides turns a null from the module into an immediate NullPointerException
  // before the action reaches the manager factory that consumes it.
  public static FirebaseMessageReceivedAction provideMessageReceivedAction$lib_marketing_release(MarketingModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageReceivedAction$lib_marketing_release(application));
  }
}
