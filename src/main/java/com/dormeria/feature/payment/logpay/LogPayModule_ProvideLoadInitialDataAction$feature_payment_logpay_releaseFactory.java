/*
 * Supplies LoadInitialDataAction for injection. Each get() resolves a GetCountriesAction and a
 * GetUserProfileAction from their providers and passes both to LogPayModule's provide method. The
 * module instance is fixed at construction and shared by every get().
 */
package com.dormeria.feature.payment.logpay;

import com.dormeria.feature.payment.logpay.actions.GetCountriesAction;
import com.dormeria.feature.payment.logpay.actions.LoadInitialDataAction;
import com.dormeria.lib.user.actions.GetUserProfileAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogPayModule_ProvideLoadInitialDataAction$feature_payment_logpay_releaseFactory implements Factory<LoadInitialDataAction> {
  private final LogPayModule module;

  /**
   * Both dependencies are held as providers, so they are looked up on each get() rather than when
   * the factory is built.
   */
  private final Provider<GetCountriesAction> getCountriesActionProvider;

  private final Provider<GetUserProfileAction> getUserProfileActionProvider;

  public LogPayModule_ProvideLoadInitialDataAction$feature_payment_logpay_releaseFactory(
      LogPayModule module, Provider<GetCountriesAction> getCountriesActionProvider,
      Provider<GetUserProfileAction> getUserProfileActionProvider) {
    this.module = module;
    this.getCountriesActionProvider = getCountriesActionProvider;
    this.getUserProfileActionProvider = getUserProfileActionProvider;
  }

  @Override
  public LoadInitialDataAction get() {
    // Both providers are asked on every call, countries first, before the module method runs.
    return provideLoadInitialDataAction$feature_payment_logpay_release(module, getCountriesActionProvider.get(), getUserProfileActionProvider.get());
  }

  public static LogPayModule_ProvideLoadInitialDataAction$feature_payment_logpay_releaseFactory create(
      LogPayModule module, Provider<GetCountriesAction> getCountriesActionProvider,
      Provider<GetUserProfileAction> getUserProfileActionProvider) {
    return new LogPayModule_ProvideLoadInitialDataAction$feature_payment_logpay_releaseFactory(module, getCountriesActionProvider, getUserProfileActionProvider);
  }

  /**
   * Static, so a caller that already holds the two actions can get the result without a factory
   * instance.
   */
  public static LoadInitialDataAction provideLoadInitialDataAction$feature_payment_logpay_release(
      LogPayModule instance, GetCountriesAction getCountriesAction,
      GetUserProfileAction getUserProfileAction) {
    // Throws instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadInitialDataAction$feature_payment_logpay_release(getCountriesAction, getUserProfileAction));
  }
}
