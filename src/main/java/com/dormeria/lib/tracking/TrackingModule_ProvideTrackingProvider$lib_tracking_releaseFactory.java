/*
 * Creates a TrackingProvider on each get() from the FirebaseAnalytics and TrackingConfiguration
 * its providers return. Building one subscribes it to the configuration's tracking flag, and each
 * value also switches Firebase collection. So every call to get() adds another such subscription.
 */
package com.dormeria.lib.tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingModule_ProvideTrackingProvider$lib_tracking_releaseFactory implements Factory<TrackingProvider> {
  private final TrackingModule module;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<TrackingConfiguration> trackingConfigurationProvider;

  public TrackingModule_ProvideTrackingProvider$lib_tracking_releaseFactory(TrackingModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<TrackingConfiguration> trackingConfigurationProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.trackingConfigurationProvider = trackingConfigurationProvider;
  }

  @Override
  public TrackingProvider get() {
    // FirebaseAnalytics is requested before TrackingConfiguration; both come from their providers
    // each time.
    return provideTrackingProvider$lib_tracking_release(module, firebaseAnalyticsProvider.get(), trackingConfigurationProvider.get());
  }

  public static TrackingModule_ProvideTrackingProvider$lib_tracking_releaseFactory create(TrackingModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<TrackingConfiguration> trackingConfigurationProvider) {
    // Equivalent to calling the constructor.
    return new TrackingModule_ProvideTrackingProvider$lib_tracking_releaseFactory(module, firebaseAnalyticsProvider, trackingConfigurationProvider);
  }

  public static TrackingProvider provideTrackingProvider$lib_tracking_release(TrackingModule instance, FirebaseAnalytics firebaseAnalytics, TrackingConfiguration trackingConfiguration) {
    // A null result from the module is rejected with an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingProvider$lib_tracking_release(firebaseAnalytics, trackingConfiguration));
  }
}
