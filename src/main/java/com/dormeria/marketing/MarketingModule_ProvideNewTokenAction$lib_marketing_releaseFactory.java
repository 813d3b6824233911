/*
 * Yields a NewFirebaseTokenAction on each get() by asking MarketingModule for one, with the
 * Application read from its provider at that moment. Nothing is cached here, so each call reaches
 * the module again. The static provide method also serves callers that already hold both values.
 */
package com.dormeria.marketing;

import android.app.Application;

import com.dormeria.marketing.action.NewFirebaseTokenAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingModule_ProvideNewTokenAction$lib_marketing_releaseFactory implements Factory<NewFirebaseTokenAction> {
  private final MarketingModule module;

  private final Provider<Application> applicationProvider;

  public MarketingModule_ProvideNewTokenAction$lib_marketing_releaseFactory(MarketingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewFirebaseTokenAction get() {
    return provideNewTokenAction$lib_marketing_release(module, applicationProvider.get());
  }

  public static MarketingModule_ProvideNewTokenAction$lib_marketing_releaseFactory create(MarketingModule module, Provider<Application> applicationProvider) {
    return new MarketingModule_ProvideNewTokenAction$lib_marketing_releaseFactory(module, applicationProvider);
  }

  public static NewFirebaseTokenAction provideNewTokenAction$lib_marketing_release(MarketingModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewTokenAction$lib_marketing_release(application));
  }
}
