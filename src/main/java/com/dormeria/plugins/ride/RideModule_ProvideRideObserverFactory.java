/*
 * Supplies RideObserver from RideModule, passing it the IokiService, RideChangeDetector and
 * UserAuthRepository read from their providers when get() runs. The static method calls the module
 * and throws a NullPointerException on a null result.
 */
package com.dormeria.plugins.ride;

import com.dormeria.api.service.IokiService;
import com.dormeria.plugins.authorization.UserAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RideModule_ProvideRideObserverFactory implements Factory<RideObserver> {
  private final RideModule module;

  private final Provider<IokiService> iokiServiceProvider;

  private final Provider<RideChangeDetector> rideChangeDetectorProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  public RideModule_ProvideRideObserverFactory(RideModule module, Provider<IokiService> iokiServiceProvider, Provider<RideChangeDetector> rideChangeDetectorProvider, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
    this.rideChangeDetectorProvider = rideChangeDetectorProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public RideObserver get() {
    // The providers are read on each call. Whether callers share one RideObserver depends on how
    // the module binding is scoped, not on this class.
    return provideRideObserver(module, iokiServiceProvider.get(), rideChangeDetectorProvider.get(), userAuthRepositoryProvider.get());
  }

  // create() only stores the module and the providers; nothing is fetched until get() is called.
  public static RideModule_ProvideRideObserverFactory create(RideModule module, Provider<IokiService> iokiServiceProvider, Provider<RideChangeDetector> rideChangeDetectorProvider, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    return new RideModule_ProvideRideObserverFactory(module, iokiServiceProvider, rideChangeDetectorProvider, userAuthRepositoryProvider);
  }

  public static RideObserver provideRideObserver(RideModule instance, IokiService iokiService, RideChangeDetector rideChangeDetector, UserAuthRepository userAuthRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRideObserver(iokiService, rideChangeDetector, userAuthRepository));
  }
}
