/*
 * Supplies the RxJava Scheduler from AppModule2's provideMainThreadScheduler. get() and the static
 * method share one path, and each call asks the module again rather than keeping a Scheduler.
 */
package com.dormeria.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule2_ProvideMainThreadSchedulerFactory implements Factory<Scheduler> {
  private final AppModule2 module;

  public AppModule2_ProvideMainThreadSchedulerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainThreadScheduler(module);
  }

  public static AppModule2_ProvideMainThreadSchedulerFactory create(AppModule2 module) {
    return new AppModule2_ProvideMainThreadSchedulerFactory(module);
  }

  public static Scheduler provideMainThreadScheduler(AppModule2 instance) {
    // A null result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainThreadScheduler());
  }
}
