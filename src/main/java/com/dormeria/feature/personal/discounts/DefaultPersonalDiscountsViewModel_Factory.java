/*
 * Dagger factory for DefaultPersonalDiscountsViewModel that holds one Provider per constructor
 * dependency: the discount-types action, six payment actions, a time formatter and a time
 * provider. get resolves all nine providers when it is called and hands their values to
 * newInstance. Each call therefore yields a new view model built from whatever the providers
 * return at that time. create is a static alternative to the constructor. newInstance skips
 * providers entirely, for callers that already hold the dependencies.
 */
package com.dormeria.feature.personal.discounts;

import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction;
import com.dormeria.domain.payment.actions.PurchasePersonalDiscountAction;
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction;
import com.dormeria.ui.formatters.time.TimeFormatter;
import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPersonalDiscountsViewModel_Factory implements Factory<DefaultPersonalDiscountsViewModel> {
  /**
   * Supplies the first view model argument. It is typed as the
   * GetAvailablePersonalDiscountTypesAction interface, whereas the component builds the Default
   * implementation directly.
   */
  private final Provider<GetAvailablePersonalDiscountTypesAction> getAvailablePersonalDiscountsActionProvider;

  private final Provider<FormatMoneyAction> formatMoneyActionProvider;

  private final Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider;

  private final Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider;

  private final Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider;

  private final Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider;

  private final Provider<PurchasePersonalDiscountAction> purchasePersonalDiscountActionProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * Holds a Provider<TimeProvider> like the other fields, although its name lacks the Provider
   * suffix.
   */
  private final Provider<TimeProvider> timeProvider;

  /**
   * Only stores the providers. None is called until get, so nothing is resolved while the factory
   * is being built.
   */
  public DefaultPersonalDiscountsViewModel_Factory(
      Provider<GetAvailablePersonalDiscountTypesAction> getAvailablePersonalDiscountsActionProvider,
      Provider<FormatMoneyAction> formatMoneyActionProvider,
      Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider,
      Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider,
      Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider,
      Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider,
      Provider<PurchasePersonalDiscountAction> purchasePersonalDiscountActionProvider,
      Provider<TimeFormatter> timeFormatterProvider, Provider<TimeProvider> timeProvider) {
    this.getAvailablePersonalDiscountsActionProvider = getAvailablePersonalDiscountsActionProvider;
    this.formatMoneyActionProvider = formatMoneyActionProvider;
    this.getPaymentMethodTypesActionProvider = getPaymentMethodTypesActionProvider;
    this.streamPaymentMethodsActionProvider = streamPaymentMethodsActionProvider;
    this.formatPaymentMethodActionProvider = formatPaymentMethodActionProvider;
    this.getAddPaymentMethodScreenActionProvider = getAddPaymentMethodScreenActionProvider;
    this.purchasePersonalDiscountActionProvider = purchasePersonalDiscountActionProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public DefaultPersonalDiscountsViewModel get() {
    // Arguments are evaluated left to right, so each provider's get runs once per call in
    // parameter order. If one throws, the providers after it are not called and no view model is
    // built.
    return newInstance(getAvailablePersonalDiscountsActionProvider.get(), formatMoneyActionProvider.get(), getPaymentMethodTypesActionProvider.get(), streamPaymentMethodsActionProvider.get(), formatPaymentMethodActionProvider.get(), getAddPaymentMethodScreenActionProvider.get(), purchasePersonalDiscountActionProvider.get(), timeFormatterProvider.get(), timeProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the same nine providers in the same order.
   */
  public static DefaultPersonalDiscountsViewModel_Factory create(
      Provider<GetAvailablePersonalDiscountTypesAction> getAvailablePersonalDiscountsActionProvider,
      Provider<FormatMoneyAction> formatMoneyActionProvider,
      Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider,
      Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider,
      Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider,
      Provider<GetAddPaymentMethodScreenAction> getAddPaymentMethodScreenActionProvider,
      Provider<PurchasePersonalDiscountAction> purchasePersonalDiscountActionProvider,
      Provider<TimeFormatter> timeFormatterProvider, Provider<TimeProvider> timeProvider) {
    return new DefaultPersonalDiscountsViewModel_Factory(getAvailablePersonalDiscountsActionProvider, formatMoneyActionProvider, getPaymentMethodTypesActionProvider, streamPaymentMethodsActionProvider, formatPaymentMethodActionProvider, getAddPaymentMethodScreenActionProvider, purchasePersonalDiscountActionProvider, timeFormatterProvider, timeProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no provider calls. get
   * routes through here, so construction lives in one place.
   */
  public static DefaultPersonalDiscountsViewModel newInstance(
      GetAvailablePersonalDiscountTypesAction getAvailablePersonalDiscountsAction,
      FormatMoneyAction formatMoneyAction,
      GetPaymentMethodTypesAction getPaymentMethodTypesAction,
      StreamPaymentMethodsAction streamPaymentMethodsAction,
      FormatPaymentMethodAction formatPaymentMethodAction,
      GetAddPaymentMethodScreenAction getAddPaymentMethodScreenAction,
      PurchasePersonalDiscountAction purchasePersonalDiscountAction, TimeFormatter timeFormatter,
      TimeProvider timeProvider) {
    // Argument positions must stay aligned with the DefaultPersonalDiscountsViewModel constructor
    // parameters.
    return new DefaultPersonalDiscountsViewModel(getAvailablePersonalDiscountsAction, formatMoneyAction, getPaymentMethodTypesAction, streamPaymentMethodsAction, formatPaymentMethodAction, getAddPaymentMethodScreenAction, purchasePersonalDiscountAction, timeFormatter, timeProvider);
  }
}
