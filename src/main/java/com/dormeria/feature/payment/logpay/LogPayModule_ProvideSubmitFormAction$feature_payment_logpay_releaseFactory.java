/*
 * Supplies SubmitFormAction for injection: each get() takes an IokiService from the provider and
 * passes it to LogPayModule's provide method.
 */
package com.dormeria.feature.payment.logpay;

import com.dormeria.api.service.IokiService;
import com.dormeria.feature.payment.logpay.actions.SubmitFormAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogPayModule_ProvideSubmitFormAction$feature_payment_logpay_releaseFactory implements Factory<SubmitFormAction> {
  private final LogPayModule module;

  /**
   * Held as a provider, so the service is resolved only when get() runs, not when the factory is
   * built.
   */
  private final Provider<IokiService> iokiServiceProvider;

  public LogPayModule_ProvideSubmitFormAction$feature_payment_logpay_releaseFactory(
      LogPayModule module, Provider<IokiService> iokiServiceProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public SubmitFormAction get() {
    return provideSubmitFormAction$feature_payment_logpay_release(module, iokiServiceProvider.get());
  }

  /**
   * Static entry point that only stores its arguments.
   */
  public static LogPayModule_ProvideSubmitFormAction$feature_payment_logpay_releaseFactory create(
      LogPayModule module, Provider<IokiService> iokiServiceProvider) {
    return new LogPayModule_ProvideSubmitFormAction$feature_payment_logpay_releaseFactory(module, iokiServiceProvider);
  }

  public static SubmitFormAction provideSubmitFormAction$feature_payment_logpay_release(
      LogPayModule instance, IokiService iokiService) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitFormAction$feature_payment_logpay_release(iokiService));
  }
}
