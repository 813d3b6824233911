/*
 * Dagger Factory for one LogoutListener entry. get() takes the UserProfileRepositoryLogoutListener
 * from listenerProvider, and the module returns that very object, only retyped. The repository
 * sets its action on that listener, so this is how a logout reaches the profile cache. That holds
 * only if listenerProvider hands out the instance the repository was built with.
 */
package com.dormeria.plugins.userprofile;

import com.dormeria.lifecycle.LogoutListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileModule_LogoutListener$libraries_releaseFactory implements Factory<LogoutListener> {
  private final UserProfileModule module;

  private final Provider<UserProfileRepositoryLogoutListener> listenerProvider;

  public UserProfileModule_LogoutListener$libraries_releaseFactory(UserProfileModule module, Provider<UserProfileRepositoryLogoutListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LogoutListener get() {
    // Nothing new is created here; the listener lives as long as listenerProvider's result does.
    return logoutListener$libraries_release(module, listenerProvider.get());
  }

  public static UserProfileModule_LogoutListener$libraries_releaseFactory create(UserProfileModule module, Provider<UserProfileRepositoryLogoutListener> listenerProvider) {
    return new UserProfileModule_LogoutListener$libraries_releaseFactory(module, listenerProvider);
  }

  public static LogoutListener logoutListener$libraries_release(UserProfileModule instance, UserProfileRepositoryLogoutListener listener) {
    return Preconditions.checkNotNullFromProvides(instance.logoutListener$libraries_release(listener));
  }
}
