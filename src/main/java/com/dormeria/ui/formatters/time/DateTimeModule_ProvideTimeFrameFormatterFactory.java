/*
 * Dagger factory that provides a TimeRangeFormatter through the module's
 * provideTimeFrameFormatter. It builds it on top of a TimeFormatter taken from its provider on
 * each get().
 */
package com.dormeria.ui.formatters.time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateTimeModule_ProvideTimeFrameFormatterFactory implements Factory<TimeRangeFormatter> {
  private final DateTimeModule module;

  /**
   * Resolved on each get(), not at construction.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  public DateTimeModule_ProvideTimeFrameFormatterFactory(DateTimeModule module, Provider<TimeFormatter> timeFormatterProvider) {
    this.module = module;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public TimeRangeFormatter get() {
    return provideTimeFrameFormatter(module, timeFormatterProvider.get());
  }

  public static DateTimeModule_ProvideTimeFrameFormatterFactory create(DateTimeModule module, Provider<TimeFormatter> timeFormatterProvider) {
    return new DateTimeModule_ProvideTimeFrameFormatterFactory(module, timeFormatterProvider);
  }

  /**
   * Static entry that skips the provider: callers hand in the TimeFormatter themselves, and a null
   * result from the module throws.
   */
  public static TimeRangeFormatter provideTimeFrameFormatter(DateTimeModule instance, TimeFormatter timeFormatter) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeFrameFormatter(timeFormatter));
  }
}
