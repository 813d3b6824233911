/*
 * Dagger Factory for the UserProfileRepositoryLogoutListener, taking only the module as input.
 * Each get() lets the module construct a new listener whose action starts as a no-op. The action
 * stays a no-op until a DefaultUserProfileRepository is built with that listener, so a logout
 * before then clears nothing. The same instance must reach both the repository and the
 * LogoutListener set.
 */
package com.dormeria.plugins.userprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileModule_UserProfileRepositoryLogoutListener$libraries_releaseFactory implements Factory<UserProfileRepositoryLogoutListener> {
  private final UserProfileModule module;

  public UserProfileModule_UserProfileRepositoryLogoutListener$libraries_releaseFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public UserProfileRepositoryLogoutListener get() {
    return userProfileRepositoryLogoutListener$libraries_release(module);
  }

  public static UserProfileModule_UserProfileRepositoryLogoutListener$libraries_releaseFactory create(UserProfileModule module) {
    return new UserProfileModule_UserProfileRepositoryLogoutListener$libraries_releaseFactory(module);
  }

  public static UserProfileRepositoryLogoutListener userProfileRepositoryLogoutListener$libraries_release(UserProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.userProfileRepositoryLogoutListener$libraries_release());
  }
}
