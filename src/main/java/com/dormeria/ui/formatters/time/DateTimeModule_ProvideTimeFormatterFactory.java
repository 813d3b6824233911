/*
 * Dagger factory for a TimeFormatter built from a TimeProvider, a Context and a Locale. The three
 * dependencies are held as providers and resolved in that order on each get(), then passed to the
 * module's provides method.
 */
package com.dormeria.ui.formatters.time;

import android.content.Context;
import com.dormeria.utils.datetime.TimeProvider;
import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DateTimeModule_ProvideTimeFormatterFactory implements Factory<TimeFormatter> {
  private final DateTimeModule module;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Locale> localeProvider;

  public DateTimeModule_ProvideTimeFormatterFactory(DateTimeModule module, Provider<TimeProvider> timeProviderProvider, Provider<Context> contextProvider, Provider<Locale> localeProvider) {
    this.module = module;
    this.timeProviderProvider = timeProviderProvider;
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public TimeFormatter get() {
    // Nothing is cached here, so each call builds a formatter from the values the providers give
    // at that moment.
    return provideTimeFormatter(module, timeProviderProvider.get(), contextProvider.get(), localeProvider.get());
  }

  public static DateTimeModule_ProvideTimeFormatterFactory create(DateTimeModule module, Provider<TimeProvider> timeProviderProvider, Provider<Context> contextProvider, Provider<Locale> localeProvider) {
    return new DateTimeModule_ProvideTimeFormatterFactory(module, timeProviderProvider, contextProvider, localeProvider);
  }

  public static TimeFormatter provideTimeFormatter(DateTimeModule instance, TimeProvider timeProvider, Context context, Locale locale) {
    // Fails with an exception if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeFormatter(timeProvider, context, locale));
  }
}
