/*
 * Dagger factory for an OkHttp Interceptor that the module builds from a TimeOffsetProvider. The
 * TimeOffsetProvider is fetched from its provider on each get(), and each get() calls the module
 * again with whatever offset provider that call returned.
 */
package com.dormeria.ui.formatters.time;

import com.dormeria.utils.datetime.TimeOffsetProvider;
import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateTimeModule_ProvideTimeOffsetInterceptorFactory implements Factory<Interceptor> {
  private final DateTimeModule module;

  private final Provider<TimeOffsetProvider> timeOffsetProviderProvider;

  public DateTimeModule_ProvideTimeOffsetInterceptorFactory(DateTimeModule module, Provider<TimeOffsetProvider> timeOffsetProviderProvider) {
    this.module = module;
    this.timeOffsetProviderProvider = timeOffsetProviderProvider;
  }

  @Override
  public Interceptor get() {
    return provideTimeOffsetInterceptor(module, timeOffsetProviderProvider.get());
  }

  public static DateTimeModule_ProvideTimeOffsetInterceptorFactory create(DateTimeModule module, Provider<TimeOffsetProvider> timeOffsetProviderProvider) {
    return new DateTimeModule_ProvideTimeOffsetInterceptorFactory(module, timeOffsetProviderProvider);
  }

  public static Interceptor provideTimeOffsetInterceptor(DateTimeModule instance, TimeOffsetProvider timeOffsetProvider) {
    // checkNotNullFromProvides makes a null from the module throw rather than be returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeOffsetInterceptor(timeOffsetProvider));
  }
}
