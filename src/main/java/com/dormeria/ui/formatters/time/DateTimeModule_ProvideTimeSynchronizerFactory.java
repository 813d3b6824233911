/*
 * Dagger factory whose provideTimeSynchronizer method yields a TimeOffsetProvider built from a
 * TimeProvider. The TimeProvider is pulled from its provider at each get() and then passed to the
 * module; nothing is kept between calls.
 */
package com.dormeria.ui.formatters.time;

import com.dormeria.utils.datetime.TimeOffsetProvider;
import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateTimeModule_ProvideTimeSynchronizerFactory implements Factory<TimeOffsetProvider> {
  private final DateTimeModule module;

  private final Provider<TimeProvider> timeProviderProvider;

  public DateTimeModule_ProvideTimeSynchronizerFactory(DateTimeModule module, Provider<TimeProvider> timeProviderProvider) {
    this.module = module;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public TimeOffsetProvider get() {
    return provideTimeSynchronizer(module, timeProviderProvider.get());
  }

  public static DateTimeModule_ProvideTimeSynchronizerFactory create(DateTimeModule module, Provider<TimeProvider> timeProviderProvider) {
    return new DateTimeModule_ProvideTimeSynchronizerFactory(module, timeProviderProvider);
  }

  public static TimeOffsetProvider provideTimeSynchronizer(DateTimeModule instance, TimeProvider timeProvider) {
    // Static entry for callers that already hold a TimeProvider; a null result from the module
    // throws.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeSynchronizer(timeProvider));
  }
}
