/*
 * Supplies DefaultMarkerDelegate instances for Dagger from providers of the ride-creation
 * CompositeKnot, an AreaContainsPointAction and an RxJava Scheduler. get() resolves the three
 * providers when it is called, in constructor order, and passes them to newInstance. create()
 * builds a factory around the providers, and newInstance() takes already resolved values and skips
 * the providers.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.feature.ride.creation.actions.AreaContainsPointAction;
import com.dormeria.feature.ride.creation.domain.State;

import dagger.internal.Factory;

import de.halfbit.knot.CompositeKnot;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DefaultMarkerDelegate_Factory implements Factory<DefaultMarkerDelegate> {
  private final Provider<CompositeKnot<State>> knotProvider;

  private final Provider<AreaContainsPointAction> areaContainsPointActionProvider;

  /**
   * The type is a plain RxJava Scheduler with no qualifier here, so the surrounding injection
   * setup decides which binding supplies it. It is forwarded unchanged as the third argument.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  public DefaultMarkerDelegate_Factory(Provider<CompositeKnot<State>> knotProvider,
      Provider<AreaContainsPointAction> areaContainsPointActionProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.knotProvider = knotProvider;
    this.areaContainsPointActionProvider = areaContainsPointActionProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public DefaultMarkerDelegate get() {
    return newInstance(knotProvider.get(), areaContainsPointActionProvider.get(), mainSchedulerProvider.get());
  }

  public static DefaultMarkerDelegate_Factory create(Provider<CompositeKnot<State>> knotProvider,
      Provider<AreaContainsPointAction> areaContainsPointActionProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new DefaultMarkerDelegate_Factory(knotProvider, areaContainsPointActionProvider, mainSchedulerProvider);
  }

  public static DefaultMarkerDelegate newInstance(CompositeKnot<State> knot,
      AreaContainsPointAction areaContainsPointAction, Scheduler mainScheduler) {
    return new DefaultMarkerDelegate(knot, areaContainsPointAction, mainScheduler);
  }
}
