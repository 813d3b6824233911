/*
 * Dagger Factory that produces PaymentMethodRepository through the @Provides method of
 * PaymentMethodRepository.Binder. It holds the module instance and Providers for the service and
 * the computation scheduler. get() pulls both values and passes them, with the module, to the
 * static provide. That method calls the module method and rejects a null result. Each get() here
 * builds a new repository; the @Singleton reuse comes from the component around this factory.
 */
package com.dormeria.domain.payment.actions.util;

import com.dormeria.api.service.IokiService;
import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentMethodRepository_Binder_ProvideFactory implements Factory<PaymentMethodRepository> {
  private final PaymentMethodRepository.Binder module;

  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PaymentMethodRepository_Binder_ProvideFactory(PaymentMethodRepository.Binder module, Provider<IokiService> iokiServiceProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PaymentMethodRepository get() {
    return provide(module, iokiServiceProvider.get(), schedulerProvider.get());
  }

  public static PaymentMethodRepository_Binder_ProvideFactory create(PaymentMethodRepository.Binder module, Provider<IokiService> iokiServiceProvider, Provider<Scheduler> schedulerProvider) {
    return new PaymentMethodRepository_Binder_ProvideFactory(module, iokiServiceProvider, schedulerProvider);
  }

  public static PaymentMethodRepository provide(PaymentMethodRepository.Binder instance, IokiService iokiService, Scheduler scheduler) {
    // Throws NullPointerException if the @Provides method returned null, as the binding is not
    // @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provide(iokiService, scheduler));
  }
}
