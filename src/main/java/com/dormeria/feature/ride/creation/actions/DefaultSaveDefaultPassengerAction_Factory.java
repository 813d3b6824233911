/*
 * Builds DefaultSaveDefaultPassengerAction objects for Dagger from two providers, one yielding the
 * PassengerRepository and one the set of WhiteLabelFeature values. get() resolves both and passes
 * them to newInstance, which calls the constructor, and create wraps a pair of providers in a new
 * factory.
 */
package com.dormeria.feature.ride.creation.actions;

import com.dormeria.appconfig.WhiteLabelFeature;
import com.dormeria.feature.ride.creation.actions.util.PassengerRepository;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class DefaultSaveDefaultPassengerAction_Factory implements Factory<DefaultSaveDefaultPassengerAction> {
  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<Set<WhiteLabelFeature>> featuresProvider;

  public DefaultSaveDefaultPassengerAction_Factory(
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<Set<WhiteLabelFeature>> featuresProvider) {
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public DefaultSaveDefaultPassengerAction get() {
    // The repository provider is resolved before the feature set, and both are resolved again on
    // every call, so each get() builds a new action.
    return newInstance(passengerRepositoryProvider.get(), featuresProvider.get());
  }

  public static DefaultSaveDefaultPassengerAction_Factory create(
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<Set<WhiteLabelFeature>> featuresProvider) {
    return new DefaultSaveDefaultPassengerAction_Factory(passengerRepositoryProvider, featuresProvider);
  }

  public static DefaultSaveDefaultPassengerAction newInstance(
      PassengerRepository passengerRepository, Set<WhiteLabelFeature> features) {
    return new DefaultSaveDefaultPassengerAction(passengerRepository, features);
  }
}
