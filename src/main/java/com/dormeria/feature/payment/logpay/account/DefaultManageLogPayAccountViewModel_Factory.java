/*
 * Creates account view models. Three providers, fixed at construction, supply the load action, the
 * submit action and the time formatter, and the redirection comes with each get() call. The
 * assisted factory implementation keeps one instance of this class and calls get for every view
 * model it makes.
 */
package com.dormeria.feature.payment.logpay.account;

import com.dormeria.feature.payment.logpay.actions.LoadInitialDataAction;
import com.dormeria.feature.payment.logpay.actions.SubmitFormAction;
import com.dormeria.lib.navigator.destination.Destination;
import com.dormeria.ui.formatters.time.TimeFormatter;

import javax.inject.Provider;

/**
 * Builds the account view model from the injected providers and the redirection the assisted
 * factory hands in; every get() gives a new view model.
 */
public final class DefaultManageLogPayAccountViewModel_Factory {
  /**
   * Held as providers, so each view model asks for its dependencies at the time it is made.
   */
  private final Provider<LoadInitialDataAction> loadInitialDataActionProvider;

  private final Provider<SubmitFormAction> submitFormActionProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public DefaultManageLogPayAccountViewModel_Factory(
      Provider<LoadInitialDataAction> loadInitialDataActionProvider,
      Provider<SubmitFormAction> submitFormActionProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.loadInitialDataActionProvider = loadInitialDataActionProvider;
    this.submitFormActionProvider = submitFormActionProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public DefaultManageLogPayAccountViewModel get(
      Destination.Payment.LogPayAccount.Redirection redirection) {
    // The providers are read in constructor order (load, submit, formatter), and the redirection
    // goes last.
    return newInstance(loadInitialDataActionProvider.get(), submitFormActionProvider.get(), timeFormatterProvider.get(), redirection);
  }

  public static DefaultManageLogPayAccountViewModel_Factory create(
      Provider<LoadInitialDataAction> loadInitialDataActionProvider,
      Provider<SubmitFormAction> submitFormActionProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new DefaultManageLogPayAccountViewModel_Factory(loadInitialDataActionProvider, submitFormActionProvider, timeFormatterProvider);
  }

  /**
   * Static, so a caller holding ready dependencies can build a view model without provider
   * lookups.
   */
  public static DefaultManageLogPayAccountViewModel newInstance(
      LoadInitialDataAction loadInitialDataAction, SubmitFormAction submitFormAction,
      TimeFormatter timeFormatter, Destination.Payment.LogPayAccount.Redirection redirection) {
    return new DefaultManageLogPayAccountViewModel(loadInitialDataAction, submitFormAction, timeFormatter, redirection);
  }
}
