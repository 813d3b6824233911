/*
 * Supplies a VehiclePositionRepository through the VehiclePositionModule rather than a
 * constructor. get() resolves an Authenticator, a FirebaseDatabase, a UserAuthRepository and an
 * IokiService from their providers and passes them, with the module, to the static helper. The
 * helper calls the module's provideRideVehicleRepo and rejects a null result, so the module
 * decides which repository implementation comes back.
 */
package com.dormeria.plugins.vehicleposition;

import com.google.firebase.database.FirebaseDatabase;
import com.dormeria.api.service.IokiService;
import com.dormeria.plugins.authorization.UserAuthRepository;
import com.dormeria.plugins.firebase.Authenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehiclePositionModule_ProvideRideVehicleRepoFactory implements Factory<VehiclePositionRepository> {
  // The same module instance serves every get() call, so any state it holds carries across
  // provisions.
  private final VehiclePositionModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<IokiService> iokiServiceProvider;

  public VehiclePositionModule_ProvideRideVehicleRepoFactory(VehiclePositionModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<IokiService> iokiServiceProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public VehiclePositionRepository get() {
    // All four providers are queried on every call, in the order written, even if the module ends
    // up ignoring some of the values.
    return provideRideVehicleRepo(module, authenticatorProvider.get(), firebaseDatabaseProvider.get(), userAuthRepositoryProvider.get(), iokiServiceProvider.get());
  }

  public static VehiclePositionModule_ProvideRideVehicleRepoFactory create(
      VehiclePositionModule module, Provider<Authenticator> authenticatorProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<IokiService> iokiServiceProvider) {
    return new VehiclePositionModule_ProvideRideVehicleRepoFactory(module, authenticatorProvider, firebaseDatabaseProvider, userAuthRepositoryProvider, iokiServiceProvider);
  }

  public static VehiclePositionRepository provideRideVehicleRepo(VehiclePositionModule instance,
      Authenticator authenticator, FirebaseDatabase firebaseDatabase,
      UserAuthRepository userAuthRepository, IokiService iokiService) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRideVehicleRepo(authenticator, firebaseDatabase, userAuthRepository, iokiService));
  }
}
