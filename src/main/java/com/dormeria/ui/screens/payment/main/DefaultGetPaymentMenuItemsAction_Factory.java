/*
 * Builds DefaultGetPaymentMenuItemsAction objects for Dagger from five dependency providers. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() asks each
 * provider for a value and hands the five values to newInstance, the one place here that calls the
 * action's constructor. create() is a static alternative to the constructor, and newInstance lets
 * callers that already hold the dependencies skip the providers.
 */
package com.dormeria.ui.screens.payment.main;

import com.dormeria.api.service.IokiService;
import com.dormeria.domain.payment.actions.IsPaymentMethodTypeEnabledAction;
import com.dormeria.lib.user.actions.GetUserProfileAction;
import com.dormeria.plugins.bootstrap.BootstrapRepository;
import com.dormeria.ui.screens.payment.PersonalDiscountsFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetPaymentMenuItemsAction_Factory implements Factory<DefaultGetPaymentMenuItemsAction> {
  /**
   * Each provider field is read only in get(), so whether a provider hands out a fresh object or a
   * shared one on each call is decided by the provider, not by this class.
   */
  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<IsPaymentMethodTypeEnabledAction> isPaymentMethodTypeEnabledActionProvider;

  private final Provider<PersonalDiscountsFormatter> personalDiscountsFormatterProvider;

  private final Provider<GetUserProfileAction> getUserProfileActionProvider;

  public DefaultGetPaymentMenuItemsAction_Factory(
      Provider<IokiService> iokiServiceProvider,
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<IsPaymentMethodTypeEnabledAction> isPaymentMethodTypeEnabledActionProvider,
      Provider<PersonalDiscountsFormatter> personalDiscountsFormatterProvider,
      Provider<GetUserProfileAction> getUserProfileActionProvider) {
    this.iokiServiceProvider = iokiServiceProvider;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.isPaymentMethodTypeEnabledActionProvider = isPaymentMethodTypeEnabledActionProvider;
    this.personalDiscountsFormatterProvider = personalDiscountsFormatterProvider;
    this.getUserProfileActionProvider = getUserProfileActionProvider;
  }

  @Override
  public DefaultGetPaymentMenuItemsAction get() {
    // Reads the five providers in constructor-parameter order and builds a new action on every
    // call, so two get() calls yield two distinct actions even if the providers return the same
    // dependencies.
    return newInstance(iokiServiceProvider.get(), bootstrapRepositoryProvider.get(), isPaymentMethodTypeEnabledActionProvider.get(), personalDiscountsFormatterProvider.get(), getUserProfileActionProvider.get());
  }

  public static DefaultGetPaymentMenuItemsAction_Factory create(
      Provider<IokiService> iokiServiceProvider,
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<IsPaymentMethodTypeEnabledAction> isPaymentMethodTypeEnabledActionProvider,
      Provider<PersonalDiscountsFormatter> personalDiscountsFormatterProvider,
      Provider<GetUserProfileAction> getUserProfileActionProvider) {
    return new DefaultGetPaymentMenuItemsAction_Factory(iokiServiceProvider, bootstrapRepositoryProvider, isPaymentMethodTypeEnabledActionProvider, personalDiscountsFormatterProvider, getUserProfileActionProvider);
  }

  public static DefaultGetPaymentMenuItemsAction newInstance(IokiService iokiService,
      BootstrapRepository bootstrapRepository,
      IsPaymentMethodTypeEnabledAction isPaymentMethodTypeEnabledAction,
      PersonalDiscountsFormatter personalDiscountsFormatter,
      GetUserProfileAction getUserProfileAction) {
    // The argument order must match the DefaultGetPaymentMenuItemsAction constructor; because the
    // five parameter types all differ, passing them in the wrong order fails to compile rather
    // than silently swapping values.
    return new DefaultGetPaymentMenuItemsAction(iokiService, bootstrapRepository, isPaymentMethodTypeEnabledAction, personalDiscountsFormatter, getUserProfileAction);
  }
}
