/*
 * Dagger factory for the IO RxJava Scheduler from AppModule2. get() and the static method end in
 * the same module call and the same null check.
 */
package com.dormeria.dagger;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final AppModule2 module;

  public AppModule2_ProvideIoSchedulerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static AppModule2_ProvideIoSchedulerFactory create(AppModule2 module) {
    return new AppModule2_ProvideIoSchedulerFactory(module);
  }

  /**
   * A null scheduler from provideIoScheduler() throws NullPointerException here rather than being
   * injected.
   */
  public static Scheduler provideIoScheduler(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
