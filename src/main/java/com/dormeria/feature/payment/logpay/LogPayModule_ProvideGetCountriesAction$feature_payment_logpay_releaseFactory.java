/*
 * Wraps LogPayModule's countries provider as a Dagger Factory. The instance holds only the module,
 * and get forwards to the static method. That method calls the module's internal provider by its
 * JVM name and throws if the result is null, so each get returns a new DefaultGetCountriesAction.
 */
package com.dormeria.feature.payment.logpay;

import com.dormeria.feature.payment.logpay.actions.GetCountriesAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogPayModule_ProvideGetCountriesAction$feature_payment_logpay_releaseFactory implements Factory<GetCountriesAction> {
  private final LogPayModule module;

  public LogPayModule_ProvideGetCountriesAction$feature_payment_logpay_releaseFactory(
      LogPayModule module) {
    this.module = module;
  }

  @Override
  public GetCountriesAction get() {
    return provideGetCountriesAction$feature_payment_logpay_release(module);
  }

  public static LogPayModule_ProvideGetCountriesAction$feature_payment_logpay_releaseFactory create(
      LogPayModule module) {
    return new LogPayModule_ProvideGetCountriesAction$feature_payment_logpay_releaseFactory(module);
  }

  /**
   * Takes no provider arguments because the module's method has no parameters.
   */
  public static GetCountriesAction provideGetCountriesAction$feature_payment_logpay_release(
      LogPayModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the provider returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetCountriesAction$feature_payment_logpay_release());
  }
}
