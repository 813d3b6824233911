/*
 * Builds DefaultFormatBookingTimeAction for Dagger from a TimeFormatter that is taken from its
 * provider each time get() runs. create wraps a provider into a factory. newInstance takes a ready
 * formatter and is the single place that calls the constructor, so constructor changes must be
 * made there.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.ui.formatters.time.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultFormatBookingTimeAction_Factory implements Factory<DefaultFormatBookingTimeAction> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  public DefaultFormatBookingTimeAction_Factory(Provider<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public DefaultFormatBookingTimeAction get() {
    return newInstance(timeFormatterProvider.get());
  }

  public static DefaultFormatBookingTimeAction_Factory create(Provider<TimeFormatter> timeFormatterProvider) {
    return new DefaultFormatBookingTimeAction_Factory(timeFormatterProvider);
  }

  public static DefaultFormatBookingTimeAction newInstance(TimeFormatter timeFormatter) {
    return new DefaultFormatBookingTimeAction(timeFormatter);
  }
}
