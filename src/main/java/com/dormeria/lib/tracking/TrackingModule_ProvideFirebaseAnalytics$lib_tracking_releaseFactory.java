/*
 * Hands out FirebaseAnalytics. get() fetches the Application from its provider and calls the
 * module's method, which asks FirebaseAnalytics for the instance tied to that application.
 */
package com.dormeria.lib.tracking;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingModule_ProvideFirebaseAnalytics$lib_tracking_releaseFactory implements Factory<FirebaseAnalytics> {
  private final TrackingModule module;

  private final Provider<Application> applicationProvider;

  public TrackingModule_ProvideFirebaseAnalytics$lib_tracking_releaseFactory(TrackingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Nothing is cached here; each call goes through the provider and the module again.
    return provideFirebaseAnalytics$lib_tracking_release(module, applicationProvider.get());
  }

  // Equivalent to calling the constructor.
  public static TrackingModule_ProvideFirebaseAnalytics$lib_tracking_releaseFactory create(TrackingModule module, Provider<Application> applicationProvider) {
    return new TrackingModule_ProvideFirebaseAnalytics$lib_tracking_releaseFactory(module, applicationProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics$lib_tracking_release(TrackingModule instance, Application application) {
    // A null from the module makes checkNotNullFromProvides throw instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics$lib_tracking_release(application));
  }
}
