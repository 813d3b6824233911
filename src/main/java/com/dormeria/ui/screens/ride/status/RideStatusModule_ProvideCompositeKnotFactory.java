/*
 * Dagger factory for RideStatusModule's knot binding: each get first resolves the ride mode and
 * then asks the module for a knot, so every call builds a new knot seeded with State of that mode.
 */
package com.dormeria.ui.screens.ride.status;

import com.dormeria.ui.screens.ride.status.model.RideMode;
import com.dormeria.ui.screens.ride.status.model.State;
import de.halfbit.knot.CompositeKnot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideStatusModule_ProvideCompositeKnotFactory implements Factory<CompositeKnot<State>> {
  private final RideStatusModule module;

  private final Provider<RideMode> rideModeProvider;

  public RideStatusModule_ProvideCompositeKnotFactory(RideStatusModule module, Provider<RideMode> rideModeProvider) {
    this.module = module;
    this.rideModeProvider = rideModeProvider;
  }

  @Override
  public CompositeKnot<State> get() {
    return provideCompositeKnot(module, rideModeProvider.get());
  }

  public static RideStatusModule_ProvideCompositeKnotFactory create(RideStatusModule module, Provider<RideMode> rideModeProvider) {
    return new RideStatusModule_ProvideCompositeKnotFactory(module, rideModeProvider);
  }

  public static CompositeKnot<State> provideCompositeKnot(RideStatusModule instance, RideMode rideMode) {
    // Throws NullPointerException if the module returns null, so a null knot never reaches its
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeKnot(rideMode));
  }
}
