/*
 * Dagger factory for the IO coroutine dispatcher from AppModule2. It stores only the module, so
 * every get() asks the module for the dispatcher again.
 */
package com.dormeria.dagger;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AppModule2 module;

  public AppModule2_ProvideIoDispatcherFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(module);
  }

  public static AppModule2_ProvideIoDispatcherFactory create(AppModule2 module) {
    return new AppModule2_ProvideIoDispatcherFactory(module);
  }

  /**
   * The result passes a not-null check, which throws NullPointerException if the module returned
   * null.
   */
  public static CoroutineDispatcher provideIoDispatcher(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
