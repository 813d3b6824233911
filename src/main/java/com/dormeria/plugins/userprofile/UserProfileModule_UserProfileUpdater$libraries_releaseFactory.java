/*
 * Dagger Factory for the UserProfileUpdater. get() takes a DefaultUserProfileRepository from
 * repositoryProvider, and the module wraps it in a new updater. The updater forwards every user to
 * that repository's update. The decorated service refreshes the cache that getUserProfile and
 * lookup read only when this repository is also the one exposed as UserProfileRepository.
 */
package com.dormeria.plugins.userprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileModule_UserProfileUpdater$libraries_releaseFactory implements Factory<UserProfileUpdater> {
  private final UserProfileModule module;

  private final Provider<DefaultUserProfileRepository> repositoryProvider;

  public UserProfileModule_UserProfileUpdater$libraries_releaseFactory(UserProfileModule module, Provider<DefaultUserProfileRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserProfileUpdater get() {
    // A new updater is built on each call; only the repository comes from outside.
    return userProfileUpdater$libraries_release(module, repositoryProvider.get());
  }

  public static UserProfileModule_UserProfileUpdater$libraries_releaseFactory create(UserProfileModule module, Provider<DefaultUserProfileRepository> repositoryProvider) {
    return new UserProfileModule_UserProfileUpdater$libraries_releaseFactory(module, repositoryProvider);
  }

  public static UserProfileUpdater userProfileUpdater$libraries_release(UserProfileModule instance, DefaultUserProfileRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.userProfileUpdater$libraries_release(repository));
  }
}
