/*
 * Dagger factory that hands out RideStatusModule's CompositeDisposable; every get returns the
 * instance the module was constructed with, so all consumers share one container.
 */
package com.dormeria.ui.screens.ride.status;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideStatusModule_ProvideDisposablesFactory implements Factory<CompositeDisposable> {
  private final RideStatusModule module;

  public RideStatusModule_ProvideDisposablesFactory(RideStatusModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideDisposables(module);
  }

  public static RideStatusModule_ProvideDisposablesFactory create(RideStatusModule module) {
    return new RideStatusModule_ProvideDisposablesFactory(module);
  }

  public static CompositeDisposable provideDisposables(RideStatusModule instance) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDisposables());
  }
}
