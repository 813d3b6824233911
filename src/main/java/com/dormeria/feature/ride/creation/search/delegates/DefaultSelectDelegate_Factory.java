/*
 * Dagger factory for DefaultSelectDelegate. It keeps one provider for each constructor argument.
 * In get(), it asks them in turn for the search knot, the place-resolving action and the error
 * event queue, then passes all three to newInstance, which calls the constructor in that same
 * order. The static create only wraps three providers into a new factory, and newInstance lets a
 * caller that already holds the three objects build the delegate directly.
 */
package com.dormeria.feature.ride.creation.search.delegates;

import com.dormeria.feature.ride.creation.search.Searching;
import com.dormeria.feature.ride.creation.search.actions.ResolvePlaceAction;
import com.dormeria.lib.event.EventQueue;
import com.dormeria.textref.TextRef;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import javax.inject.Provider;

/**
 * Every get() builds a new delegate.
 */
public final class DefaultSelectDelegate_Factory implements Factory<DefaultSelectDelegate> {
  private final Provider<CompositeKnot<Searching>> knotProvider;

  private final Provider<ResolvePlaceAction> resolvePlaceActionProvider;

  private final Provider<EventQueue<TextRef>> errorEventsProvider;

  public DefaultSelectDelegate_Factory(Provider<CompositeKnot<Searching>> knotProvider,
      Provider<ResolvePlaceAction> resolvePlaceActionProvider,
      Provider<EventQueue<TextRef>> errorEventsProvider) {
    this.knotProvider = knotProvider;
    this.resolvePlaceActionProvider = resolvePlaceActionProvider;
    this.errorEventsProvider = errorEventsProvider;
  }

  @Override
  public DefaultSelectDelegate get() {
    // Each provider is asked on every call, so whether two delegates share the knot or the queue
    // depends on how those types are bound.
    return newInstance(knotProvider.get(), resolvePlaceActionProvider.get(), errorEventsProvider.get());
  }

  public static DefaultSelectDelegate_Factory create(Provider<CompositeKnot<Searching>> knotProvider,
      Provider<ResolvePlaceAction> resolvePlaceActionProvider,
      Provider<EventQueue<TextRef>> errorEventsProvider) {
    return new DefaultSelectDelegate_Factory(knotProvider, resolvePlaceActionProvider, errorEventsProvider);
  }

  public static DefaultSelectDelegate newInstance(CompositeKnot<Searching> knot,
      ResolvePlaceAction resolvePlaceAction,
      EventQueue<TextRef> errorEvents) {
    return new DefaultSelectDelegate(knot, resolvePlaceAction, errorEvents);
  }
}
