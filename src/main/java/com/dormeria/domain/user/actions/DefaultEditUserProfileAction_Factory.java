/*
 * Dagger Factory for DefaultEditUserProfileAction, which EditUserProfileActionModule binds as
 * EditUserProfileAction. It keeps one Provider per constructor argument, in constructor order:
 * profile repository, profile action, service. Each get() pulls a value from each Provider and
 * passes them to newInstance, which calls the @Inject constructor, so every get() yields a new
 * action. create wraps three Providers in a new factory.
 */
package com.dormeria.domain.user.actions;

import com.dormeria.api.service.IokiService;
import com.dormeria.lib.user.actions.GetUserProfileAction;
import com.dormeria.plugins.userprofile.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEditUserProfileAction_Factory implements Factory<DefaultEditUserProfileAction> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<GetUserProfileAction> getUserProfileActionProvider;

  private final Provider<IokiService> iokiServiceProvider;

  public DefaultEditUserProfileAction_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<GetUserProfileAction> getUserProfileActionProvider, Provider<IokiService> iokiServiceProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.getUserProfileActionProvider = getUserProfileActionProvider;
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public DefaultEditUserProfileAction get() {
    // Argument order must match the constructor; the three types differ, so a swap would not
    // compile.
    return newInstance(userProfileRepositoryProvider.get(), getUserProfileActionProvider.get(), iokiServiceProvider.get());
  }

  public static DefaultEditUserProfileAction_Factory create(Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<GetUserProfileAction> getUserProfileActionProvider, Provider<IokiService> iokiServiceProvider) {
    return new DefaultEditUserProfileAction_Factory(userProfileRepositoryProvider, getUserProfileActionProvider, iokiServiceProvider);
  }

  public static DefaultEditUserProfileAction newInstance(UserProfileRepository userProfileRepository, GetUserProfileAction getUserProfileAction, IokiService iokiService) {
    return new DefaultEditUserProfileAction(userProfileRepository, getUserProfileAction, iokiService);
  }
}
