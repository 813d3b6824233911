/*
 * Supplies FcmTokenUpdater from FcmTokenModule, built from the UserProfileRepository and the
 * FcmTokenStateRepository that are read from their providers when get() runs. The static method
 * calls the module and throws a NullPointerException if the module returns null.
 */
package com.dormeria.plugins.fcm;

import com.dormeria.plugins.userprofile.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FcmTokenModule_ProvideFcmTokenUpdaterFactory implements Factory<FcmTokenUpdater> {
  private final FcmTokenModule module;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  // The module's @Singleton makes this the same FcmTokenStateRepository that the token receiver
  // writes to, which is how new tokens reach the updater.
  private final Provider<FcmTokenStateRepository> repositoryProvider;

  public FcmTokenModule_ProvideFcmTokenUpdaterFactory(FcmTokenModule module, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<FcmTokenStateRepository> repositoryProvider) {
    this.module = module;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FcmTokenUpdater get() {
    // Getting the updater does not start it; start() has to be called before any token is sent.
    return provideFcmTokenUpdater(module, userProfileRepositoryProvider.get(), repositoryProvider.get());
  }

  public static FcmTokenModule_ProvideFcmTokenUpdaterFactory create(FcmTokenModule module, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<FcmTokenStateRepository> repositoryProvider) {
    return new FcmTokenModule_ProvideFcmTokenUpdaterFactory(module, userProfileRepositoryProvider, repositoryProvider);
  }

  public static FcmTokenUpdater provideFcmTokenUpdater(FcmTokenModule instance, UserProfileRepository userProfileRepository, FcmTokenStateRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFcmTokenUpdater(userProfileRepository, repository));
  }
}
