/*
 * Builds a DefaultPersonalDiscountsFormatter from a time formatter, a time source and a
 * money-formatting action. get() resolves the three stored Providers in that order and passes the
 * results to newInstance(), which calls the formatter's constructor. No instance is kept, so each
 * get() yields a new formatter.
 */
package com.dormeria.ui.screens.payment;

import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.ui.formatters.time.TimeFormatter;
import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPersonalDiscountsFormatter_Factory implements Factory<DefaultPersonalDiscountsFormatter> {
  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<FormatMoneyAction> formatMoneyActionProvider;

  public DefaultPersonalDiscountsFormatter_Factory(Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimeProvider> timeProvider,
      Provider<FormatMoneyAction> formatMoneyActionProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
    this.timeProvider = timeProvider;
    this.formatMoneyActionProvider = formatMoneyActionProvider;
  }

  @Override
  public DefaultPersonalDiscountsFormatter get() {
    // Each call asks timeProvider for a value again, so the formatter receives whatever that
    // binding supplies at this moment, not one captured when the factory was built.
    return newInstance(timeFormatterProvider.get(), timeProvider.get(), formatMoneyActionProvider.get());
  }

  public static DefaultPersonalDiscountsFormatter_Factory create(
      Provider<TimeFormatter> timeFormatterProvider, Provider<TimeProvider> timeProvider,
      Provider<FormatMoneyAction> formatMoneyActionProvider) {
    return new DefaultPersonalDiscountsFormatter_Factory(timeFormatterProvider, timeProvider, formatMoneyActionProvider);
  }

  public static DefaultPersonalDiscountsFormatter newInstance(TimeFormatter timeFormatter,
      TimeProvider timeProvider, FormatMoneyAction formatMoneyAction) {
    return new DefaultPersonalDiscountsFormatter(timeFormatter, timeProvider, formatMoneyAction);
  }
}
