/*
 * Dagger Factory that builds a DefaultUserProfileRepository from three Providers. It resolves each
 * Provider on every get() and passes the values to the module method. That method constructs a new
 * repository per call. The repository's constructor sets the action of the logout listener it
 * receives, so each repository built with the same listener replaces the previous repository's
 * action.
 */
package com.dormeria.plugins.userprofile;

import com.dormeria.api.service.IokiService;
import com.dormeria.plugins.authorization.UserAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileModule_DefaultUserProfileRepository$libraries_releaseFactory implements Factory<DefaultUserProfileRepository> {
  private final UserProfileModule module;

  // Supplies the service the repository loads from. In the module this parameter is the
  // @Undecorated binding, which keeps the repository off the decorated service that depends on it
  // through the updater.
  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  // Must yield the same listener that the LogoutListener set receives, or a logout will not clear
  // this repository's cache.
  private final Provider<UserProfileRepositoryLogoutListener> logoutListenerProvider;

  public UserProfileModule_DefaultUserProfileRepository$libraries_releaseFactory(UserProfileModule module, Provider<IokiService> iokiServiceProvider, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<UserProfileRepositoryLogoutListener> logoutListenerProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.logoutListenerProvider = logoutListenerProvider;
  }

  @Override
  public DefaultUserProfileRepository get() {
    return defaultUserProfileRepository$libraries_release(module, iokiServiceProvider.get(), userAuthRepositoryProvider.get(), logoutListenerProvider.get());
  }

  public static UserProfileModule_DefaultUserProfileRepository$libraries_releaseFactory create(UserProfileModule module, Provider<IokiService> iokiServiceProvider, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<UserProfileRepositoryLogoutListener> logoutListenerProvider) {
    return new UserProfileModule_DefaultUserProfileRepository$libraries_releaseFactory(module, iokiServiceProvider, userAuthRepositoryProvider, logoutListenerProvider);
  }

  public static DefaultUserProfileRepository defaultUserProfileRepository$libraries_release(UserProfileModule instance, IokiService iokiService, UserAuthRepository userAuthRepository, UserProfileRepositoryLogoutListener logoutListener) {
    return Preconditions.checkNotNullFromProvides(instance.defaultUserProfileRepository$libraries_release(iokiService, userAuthRepository, logoutListener));
  }
}
