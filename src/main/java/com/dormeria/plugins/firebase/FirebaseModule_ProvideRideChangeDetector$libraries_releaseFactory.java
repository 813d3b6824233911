/*
 * Supplies a RideChangeDetector built from three dependencies. get() resolves an Authenticator, a
 * FirebaseDatabase and an IokiService from their providers, then passes them with the
 * FirebaseModule to the static helper, which calls the module and rejects a null result. Because
 * the providers are held rather than their values, each get() resolves all three afresh, and any
 * sharing between calls comes from how those providers are built.
 */
package com.dormeria.plugins.firebase;

import com.google.firebase.database.FirebaseDatabase;
import com.dormeria.api.service.IokiService;
import com.dormeria.plugins.ride.RideChangeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvideRideChangeDetector$libraries_releaseFactory implements Factory<RideChangeDetector> {
  private final FirebaseModule module;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private final Provider<IokiService> iokiServiceProvider;

  public FirebaseModule_ProvideRideChangeDetector$libraries_releaseFactory(FirebaseModule module,
      Provider<Authenticator> authenticatorProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<IokiService> iokiServiceProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public RideChangeDetector get() {
    // Arguments are evaluated left to right, so the Authenticator provider runs first, then the
    // database, then the IokiService, and an exception from one stops the later ones.
    return provideRideChangeDetector$libraries_release(module, authenticatorProvider.get(), firebaseDatabaseProvider.get(), iokiServiceProvider.get());
  }

  public static FirebaseModule_ProvideRideChangeDetector$libraries_releaseFactory create(
      FirebaseModule module, Provider<Authenticator> authenticatorProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider,
      Provider<IokiService> iokiServiceProvider) {
    return new FirebaseModule_ProvideRideChangeDetector$libraries_releaseFactory(module, authenticatorProvider, firebaseDatabaseProvider, iokiServiceProvider);
  }

  public static RideChangeDetector provideRideChangeDetector$libraries_release(FirebaseModule instance,
      Authenticator authenticator, FirebaseDatabase firebaseDatabase, IokiService iokiService) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRideChangeDetector$libraries_release(authenticator, firebaseDatabase, iokiService));
  }
}
