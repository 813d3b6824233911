/*
 * Creates DefaultVehiclePositionRepository instances by calling its constructor directly, with no
 * module involved. get() resolves a FirebaseVehiclePositionRepository and a UserAuthRepository
 * from their providers and passes both to newInstance.
 */
package com.dormeria.plugins.vehicleposition;

import com.dormeria.plugins.authorization.UserAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultVehiclePositionRepository_Factory implements Factory<DefaultVehiclePositionRepository> {
  private final Provider<FirebaseVehiclePositionRepository> firebaseVehiclePositionRepositoryProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  public DefaultVehiclePositionRepository_Factory(
      Provider<FirebaseVehiclePositionRepository> firebaseVehiclePositionRepositoryProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider) {
    this.firebaseVehiclePositionRepositoryProvider = firebaseVehiclePositionRepositoryProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public DefaultVehiclePositionRepository get() {
    // Each call builds a new repository and none is kept here, so a single shared instance needs a
    // caching provider around this factory.
    return newInstance(firebaseVehiclePositionRepositoryProvider.get(), userAuthRepositoryProvider.get());
  }

  public static DefaultVehiclePositionRepository_Factory create(
      Provider<FirebaseVehiclePositionRepository> firebaseVehiclePositionRepositoryProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider) {
    return new DefaultVehiclePositionRepository_Factory(firebaseVehiclePositionRepositoryProvider, userAuthRepositoryProvider);
  }

  public static DefaultVehiclePositionRepository newInstance(
      FirebaseVehiclePositionRepository firebaseVehiclePositionRepository,
      UserAuthRepository userAuthRepository) {
    // Unlike the module-backed factories, there is no null check: a constructor call cannot return
    // null, and null arguments pass straight through.
    return new DefaultVehiclePositionRepository(firebaseVehiclePositionRepository, userAuthRepository);
  }
}
