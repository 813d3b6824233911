/*
 * Supplies DefaultGetUserDataAction instances from five providers: the user profile repository,
 * the API provider, the client info, the service and a personal discounts formatter. On each call,
 * get() resolves all five in that order and hands them to newInstance(), which passes them
 * straight to the constructor in the same order. create() is a static alternative to the
 * constructor and stores the providers without resolving them.
 */
package com.dormeria.ui.screens.account.manage.actions;

import com.dormeria.api.models.ApiClientInfo;
import com.dormeria.api.models.ApiProvider;
import com.dormeria.api.service.IokiService;
import com.dormeria.plugins.userprofile.UserProfileRepository;
import com.dormeria.ui.screens.payment.PersonalDiscountsFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetUserDataAction_Factory implements Factory<DefaultGetUserDataAction> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<ApiProvider> providerProvider;
  /**
   * Despite its name, this carries the ApiClientInfo that is passed on as the client argument. It
   * is separate from providerProvider, which carries the ApiProvider.
   */
  private final Provider<ApiClientInfo> clientProvider;
  private final Provider<IokiService> iokiServiceProvider;
  private final Provider<PersonalDiscountsFormatter> personalDiscountsFormatterProvider;

  public DefaultGetUserDataAction_Factory(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ApiProvider> providerProvider,
      Provider<ApiClientInfo> clientProvider,
      Provider<IokiService> iokiServiceProvider,
      Provider<PersonalDiscountsFormatter> personalDiscountsFormatterProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.providerProvider = providerProvider;
    this.clientProvider = clientProvider;
    this.iokiServiceProvider = iokiServiceProvider;
    this.personalDiscountsFormatterProvider = personalDiscountsFormatterProvider;
  }

  @Override
  public DefaultGetUserDataAction get() {
    // Each call builds a new action from whatever the providers return at that moment, so whether
    // the repository, service or formatter are shared depends only on those providers.
    return newInstance(
        userProfileRepositoryProvider.get(),
        providerProvider.get(),
        clientProvider.get(),
        iokiServiceProvider.get(),
        personalDiscountsFormatterProvider.get());
  }

  public static DefaultGetUserDataAction_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<ApiProvider> providerProvider,
      Provider<ApiClientInfo> clientProvider,
      Provider<IokiService> iokiServiceProvider,
      Provider<PersonalDiscountsFormatter> personalDiscountsFormatterProvider) {
    return new DefaultGetUserDataAction_Factory(
        userProfileRepositoryProvider,
        providerProvider,
        clientProvider,
        iokiServiceProvider,
        personalDiscountsFormatterProvider);
  }

  public static DefaultGetUserDataAction newInstance(
      UserProfileRepository userProfileRepository,
      ApiProvider provider,
      ApiClientInfo client,
      IokiService iokiService,
      PersonalDiscountsFormatter personalDiscountsFormatter) {
    return new DefaultGetUserDataAction(
        userProfileRepository,
        provider,
        client,
        iokiService,
        personalDiscountsFormatter);
  }
}
