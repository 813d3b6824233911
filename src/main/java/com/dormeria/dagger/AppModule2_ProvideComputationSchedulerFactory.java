/*
 * Dagger factory that hands out the RxJava Scheduler AppModule2 supplies. Each get() goes through
 * the static method below, which holds the null check.
 */
package com.dormeria.dagger;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final AppModule2 module;

  public AppModule2_ProvideComputationSchedulerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static AppModule2_ProvideComputationSchedulerFactory create(AppModule2 module) {
    return new AppModule2_ProvideComputationSchedulerFactory(module);
  }

  /**
   * A null scheduler from the module throws NullPointerException here instead of reaching the code
   * that schedules work on it.
   */
  public static Scheduler provideComputationScheduler(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComputationScheduler());
  }
}
