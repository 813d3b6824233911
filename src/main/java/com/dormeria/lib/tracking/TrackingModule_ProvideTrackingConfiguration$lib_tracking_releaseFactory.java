/*
 * Creates a TrackingConfiguration on each get(). It takes the bootstrap and user profile
 * repositories from their providers, in that order, and passes both to the module's method. Each
 * instance built this way calls getUserProfile on the repository as soon as it is constructed,
 * because the configuration's tracking flag is set up in a property initializer.
 */
package com.dormeria.lib.tracking;

import com.dormeria.plugins.bootstrap.BootstrapRepository;
import com.dormeria.plugins.userprofile.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingModule_ProvideTrackingConfiguration$lib_tracking_releaseFactory implements Factory<TrackingConfiguration> {
  private final TrackingModule module;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public TrackingModule_ProvideTrackingConfiguration$lib_tracking_releaseFactory(TrackingModule module, Provider<BootstrapRepository> bootstrapRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.module = module;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public TrackingConfiguration get() {
    // Both providers are queried on every call; nothing is held between calls.
    return provideTrackingConfiguration$lib_tracking_release(module, bootstrapRepositoryProvider.get(), userProfileRepositoryProvider.get());
  }

  // Equivalent to the constructor, with the providers in the order get() uses them.
  public static TrackingModule_ProvideTrackingConfiguration$lib_tracking_releaseFactory create(TrackingModule module, Provider<BootstrapRepository> bootstrapRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new TrackingModule_ProvideTrackingConfiguration$lib_tracking_releaseFactory(module, bootstrapRepositoryProvider, userProfileRepositoryProvider);
  }

  public static TrackingConfiguration provideTrackingConfiguration$lib_tracking_release(TrackingModule instance, BootstrapRepository bootstrapRepository, UserProfileRepository userProfileRepository) {
    // checkNotNullFromProvides turns a null result from the module into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingConfiguration$lib_tracking_release(bootstrapRepository, userProfileRepository));
  }
}
