/*
 * Dagger Factory that exposes the DefaultUserProfileRepository under the UserProfileRepository
 * interface. get() takes the repository from repositoryProvider, and the module returns it
 * unchanged. Consumers of the interface and the updater see one cache only when repositoryProvider
 * keeps returning one instance. The interface itself does not expose update.
 */
package com.dormeria.plugins.userprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileModule_UserProfileRepository$libraries_releaseFactory implements Factory<UserProfileRepository> {
  private final UserProfileModule module;

  private final Provider<DefaultUserProfileRepository> repositoryProvider;

  public UserProfileModule_UserProfileRepository$libraries_releaseFactory(UserProfileModule module, Provider<DefaultUserProfileRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Every call asks repositoryProvider again; this factory keeps no instance.
    return userProfileRepository$libraries_release(module, repositoryProvider.get());
  }

  public static UserProfileModule_UserProfileRepository$libraries_releaseFactory create(UserProfileModule module, Provider<DefaultUserProfileRepository> repositoryProvider) {
    return new UserProfileModule_UserProfileRepository$libraries_releaseFactory(module, repositoryProvider);
  }

  public static UserProfileRepository userProfileRepository$libraries_release(UserProfileModule instance, DefaultUserProfileRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.userProfileRepository$libraries_release(repository));
  }
}
