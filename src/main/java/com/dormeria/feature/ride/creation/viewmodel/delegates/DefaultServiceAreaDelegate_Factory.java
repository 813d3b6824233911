/*
 * Builds the service area delegate from a knot and a service area creator, each taken from its own
 * provider at build time. The static create wraps two providers in a new factory, and newInstance
 * builds a delegate straight from plain values.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.plugins.servicearea.ServiceAreaCreator;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultServiceAreaDelegate_Factory implements Factory<DefaultServiceAreaDelegate> {
  /**
   * Asked again on each get(), so whether the delegates share one knot depends on how this
   * provider is scoped.
   */
  private final Provider<CompositeKnot<State>> knotProvider;

  private final Provider<ServiceAreaCreator> serviceAreaCreatorProvider;

  public DefaultServiceAreaDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<ServiceAreaCreator> serviceAreaCreatorProvider) {
    this.knotProvider = knotProvider;
    this.serviceAreaCreatorProvider = serviceAreaCreatorProvider;
  }

  @Override
  public DefaultServiceAreaDelegate get() {
    // The knot provider is asked before the creator provider, and then the constructor runs.
    return newInstance(knotProvider.get(), serviceAreaCreatorProvider.get());
  }

  public static DefaultServiceAreaDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<ServiceAreaCreator> serviceAreaCreatorProvider) {
    return new DefaultServiceAreaDelegate_Factory(knotProvider, serviceAreaCreatorProvider);
  }

  public static DefaultServiceAreaDelegate newInstance(CompositeKnot<State> knot,
      ServiceAreaCreator serviceAreaCreator) {
    return new DefaultServiceAreaDelegate(knot, serviceAreaCreator);
  }
}
