/*
 * Builds DefaultFormatMoneyAction objects for Dagger: get() pulls a Locale from the injected
 * provider and passes it to newInstance, which only calls the constructor.
 */
package com.dormeria.domain.payment.actions;

import java.util.Locale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFormatMoneyAction_Factory implements Factory<DefaultFormatMoneyAction> {
  private final Provider<Locale> localeProvider;

  public DefaultFormatMoneyAction_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DefaultFormatMoneyAction get() {
    // Each call asks the provider again and builds a new action, so nothing is cached here.
    return newInstance(localeProvider.get());
  }

  public static DefaultFormatMoneyAction_Factory create(Provider<Locale> localeProvider) {
    return new DefaultFormatMoneyAction_Factory(localeProvider);
  }

  public static DefaultFormatMoneyAction newInstance(Locale locale) {
    return new DefaultFormatMoneyAction(locale);
  }
}
