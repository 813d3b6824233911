/*
 * Dagger Factory for the ApiErrorInterceptor that the module adds to the interceptor set. get()
 * obtains a signaler from signalerProvider and lets the module wrap it in a new
 * TosNotAcceptedResultInterceptor. The interceptor does nothing but call that signaler, so where a
 * signal ends up depends entirely on the signaler this provider hands out.
 */
package com.dormeria.plugins.tosnotaccepted;

import com.dormeria.api.ApiErrorInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TosNotAcceptedModule_TosNotAcceptedResultInterceptor$libraries_releaseFactory implements Factory<ApiErrorInterceptor> {
  private final TosNotAcceptedModule module;

  private final Provider<TosNotAcceptedSignaler> signalerProvider;

  public TosNotAcceptedModule_TosNotAcceptedResultInterceptor$libraries_releaseFactory(TosNotAcceptedModule module, Provider<TosNotAcceptedSignaler> signalerProvider) {
    this.module = module;
    this.signalerProvider = signalerProvider;
  }

  @Override
  public ApiErrorInterceptor get() {
    // A new interceptor is built on every get(); only the signaler comes from outside.
    return tosNotAcceptedResultInterceptor$libraries_release(module, signalerProvider.get());
  }

  public static TosNotAcceptedModule_TosNotAcceptedResultInterceptor$libraries_releaseFactory create(TosNotAcceptedModule module, Provider<TosNotAcceptedSignaler> signalerProvider) {
    return new TosNotAcceptedModule_TosNotAcceptedResultInterceptor$libraries_releaseFactory(module, signalerProvider);
  }

  public static ApiErrorInterceptor tosNotAcceptedResultInterceptor$libraries_release(TosNotAcceptedModule instance, TosNotAcceptedSignaler signaler) {
    return Preconditions.checkNotNullFromProvides(instance.tosNotAcceptedResultInterceptor$libraries_release(signaler));
  }
}
