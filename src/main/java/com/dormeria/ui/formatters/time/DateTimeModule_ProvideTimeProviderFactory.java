/*
 * Dagger factory for TimeProvider. The module needs no inputs, so get() simply delegates to
 * provideTimeProvider each time it is called.
 */
package com.dormeria.ui.formatters.time;

import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final DateTimeModule module;

  public DateTimeModule_ProvideTimeProviderFactory(DateTimeModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    return provideTimeProvider(module);
  }

  public static DateTimeModule_ProvideTimeProviderFactory create(DateTimeModule module) {
    return new DateTimeModule_ProvideTimeProviderFactory(module);
  }

  public static TimeProvider provideTimeProvider(DateTimeModule instance) {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeProvider());
  }
}
