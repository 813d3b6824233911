/*
 * Dagger factory for the application id string from AppModule. Each get() asks the module anew and
 * throws NullPointerException on a null id.
 */
package com.dormeria.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAppIdFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidesAppIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesAppId(module);
  }

  public static AppModule_ProvidesAppIdFactory create(AppModule module) {
    return new AppModule_ProvidesAppIdFactory(module);
  }

  /**
   * Called by get(), and usable directly with a module instance.
   */
  public static String providesAppId(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppId());
  }
}
