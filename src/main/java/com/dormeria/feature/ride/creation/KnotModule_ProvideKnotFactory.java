/*
 * Dagger factory for KnotModule's knot. It holds the module and a provider of the location
 * permission action; each get() resolves the action and asks the module for the knot.
 */
package com.dormeria.feature.ride.creation;

import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.lib.location.actions.GetLocationPermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * The one knot of the component; the permission action gives the location data it starts with.
 */
public final class KnotModule_ProvideKnotFactory implements Factory<CompositeKnot<State>> {
  private final KnotModule module;

  private final Provider<GetLocationPermissionAction> getLocationPermissionActionProvider;

  public KnotModule_ProvideKnotFactory(KnotModule module, Provider<GetLocationPermissionAction> getLocationPermissionActionProvider) {
    this.module = module;
    this.getLocationPermissionActionProvider = getLocationPermissionActionProvider;
  }

  @Override
  public CompositeKnot<State> get() {
    // provideKnot blocks on the action's first permission value to pick the starting user location
    // data. So get() does not return before that value arrives.
    return provideKnot(module, getLocationPermissionActionProvider.get());
  }

  public static KnotModule_ProvideKnotFactory create(KnotModule module, Provider<GetLocationPermissionAction> getLocationPermissionActionProvider) {
    return new KnotModule_ProvideKnotFactory(module, getLocationPermissionActionProvider);
  }

  public static CompositeKnot<State> provideKnot(KnotModule instance, GetLocationPermissionAction getLocationPermissionAction) {
    // The static form takes the action directly. A null knot from the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideKnot(getLocationPermissionAction));
  }
}
