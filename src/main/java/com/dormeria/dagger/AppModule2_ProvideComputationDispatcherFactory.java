/*
 * Dagger factory for the coroutine dispatcher that AppModule2 supplies. It holds only the module,
 * asks it again on every get() and caches nothing itself.
 */
package com.dormeria.dagger;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideComputationDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AppModule2 module;

  public AppModule2_ProvideComputationDispatcherFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideComputationDispatcher(module);
  }

  public static AppModule2_ProvideComputationDispatcherFactory create(AppModule2 module) {
    return new AppModule2_ProvideComputationDispatcherFactory(module);
  }

  /**
   * The static form lets callers reach the binding without a factory instance. A null dispatcher
   * from the module ends in NullPointerException here.
   */
  public static CoroutineDispatcher provideComputationDispatcher(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComputationDispatcher());
  }
}
