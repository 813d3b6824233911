/*
 * Dagger factory for the screen's signal subject: each get calls RideStatusModule.provideSignaler,
 * which creates a new PublishSubject, and the factory itself keeps no instance between calls.
 */
package com.dormeria.ui.screens.ride.status;

import com.dormeria.ui.screens.ride.status.model.Signal;
import io.reactivex.subjects.PublishSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideStatusModule_ProvideSignalerFactory implements Factory<PublishSubject<Signal>> {
  private final RideStatusModule module;

  public RideStatusModule_ProvideSignalerFactory(RideStatusModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Signal> get() {
    return provideSignaler(module);
  }

  public static RideStatusModule_ProvideSignalerFactory create(RideStatusModule module) {
    return new RideStatusModule_ProvideSignalerFactory(module);
  }

  public static PublishSubject<Signal> provideSignaler(RideStatusModule instance) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSignaler());
  }
}
