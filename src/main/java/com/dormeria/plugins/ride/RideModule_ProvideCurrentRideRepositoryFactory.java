/*
 * Supplies CurrentRideRepository from RideModule, passing it the UserAuthRepository, IokiService
 * and TimeProvider read from their providers when get() runs. The static method calls the module
 * and throws a NullPointerException if the module returns null.
 */
package com.dormeria.plugins.ride;

import com.dormeria.api.service.IokiService;
import com.dormeria.plugins.authorization.UserAuthRepository;
import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RideModule_ProvideCurrentRideRepositoryFactory implements Factory<CurrentRideRepository> {
  private final RideModule module;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public RideModule_ProvideCurrentRideRepositoryFactory(RideModule module, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<IokiService> iokiServiceProvider, Provider<TimeProvider> timeProviderProvider) {
    this.module = module;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.iokiServiceProvider = iokiServiceProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public CurrentRideRepository get() {
    // No dependency is resolved until this runs; create() and the constructor only store the
    // module and the providers.
    return provideCurrentRideRepository(module, userAuthRepositoryProvider.get(), iokiServiceProvider.get(), timeProviderProvider.get());
  }

  public static RideModule_ProvideCurrentRideRepositoryFactory create(RideModule module, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<IokiService> iokiServiceProvider, Provider<TimeProvider> timeProviderProvider) {
    return new RideModule_ProvideCurrentRideRepositoryFactory(module, userAuthRepositoryProvider, iokiServiceProvider, timeProviderProvider);
  }

  // Can be called directly with ready values, bypassing the providers. The three arguments go to
  // the module in the same order as they are declared here.
  public static CurrentRideRepository provideCurrentRideRepository(RideModule instance, UserAuthRepository userAuthRepository, IokiService iokiService, TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentRideRepository(userAuthRepository, iokiService, timeProvider));
  }
}
