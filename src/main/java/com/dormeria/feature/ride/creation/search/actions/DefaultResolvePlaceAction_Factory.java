/*
 * Supplies DefaultResolvePlaceAction with a Places instance taken from its provider.
 */
package com.dormeria.feature.ride.creation.search.actions;

import com.dormeria.lib.places.Places;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new action.
 */
public final class DefaultResolvePlaceAction_Factory implements Factory<DefaultResolvePlaceAction> {
  private final Provider<Places> placesProvider;

  public DefaultResolvePlaceAction_Factory(Provider<Places> placesProvider) {
    this.placesProvider = placesProvider;
  }

  @Override
  public DefaultResolvePlaceAction get() {
    // The provider is asked on every call, so each new action holds whichever Places instance it
    // returned then.
    return newInstance(placesProvider.get());
  }

  public static DefaultResolvePlaceAction_Factory create(Provider<Places> placesProvider) {
    // Stores the provider without asking it.
    return new DefaultResolvePlaceAction_Factory(placesProvider);
  }

  /**
   * Builds from a ready Places without any provider.
   */
  public static DefaultResolvePlaceAction newInstance(Places places) {
    return new DefaultResolvePlaceAction(places);
  }
}
