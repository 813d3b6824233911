/*
 * Builds DefaultPaymentsViewModel for Dagger from the menu-items action and the money formatter.
 */
package com.dormeria.ui.screens.payment.main;

import com.dormeria.domain.payment.actions.FormatMoneyAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new DefaultPaymentsViewModel on every get(), from the menu-items action and the money
 * formatter.
 */
public final class DefaultPaymentsViewModel_Factory implements Factory<DefaultPaymentsViewModel> {
  /**
   * PaymentsModule binds the menu-items action as a singleton, so view models from this factory
   * share that instance within its component.
   */
  private final Provider<GetPaymentMenuItemsAction> getPaymentMenuItemsActionProvider;

  private final Provider<FormatMoneyAction> formatMoneyActionProvider;

  public DefaultPaymentsViewModel_Factory(
      Provider<GetPaymentMenuItemsAction> getPaymentMenuItemsActionProvider,
      Provider<FormatMoneyAction> formatMoneyActionProvider) {
    this.getPaymentMenuItemsActionProvider = getPaymentMenuItemsActionProvider;
    this.formatMoneyActionProvider = formatMoneyActionProvider;
  }

  @Override
  public DefaultPaymentsViewModel get() {
    // The argument order matches the constructor: menu-items action first, money formatter second.
    return newInstance(getPaymentMenuItemsActionProvider.get(), formatMoneyActionProvider.get());
  }

  public static DefaultPaymentsViewModel_Factory create(
      Provider<GetPaymentMenuItemsAction> getPaymentMenuItemsActionProvider,
      Provider<FormatMoneyAction> formatMoneyActionProvider) {
    // Static entry that only wraps the two providers.
    return new DefaultPaymentsViewModel_Factory(getPaymentMenuItemsActionProvider, formatMoneyActionProvider);
  }

  public static DefaultPaymentsViewModel newInstance(
      GetPaymentMenuItemsAction getPaymentMenuItemsAction, FormatMoneyAction formatMoneyAction) {
    return new DefaultPaymentsViewModel(getPaymentMenuItemsAction, formatMoneyAction);
  }
}
