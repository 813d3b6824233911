/*
 * Dagger factory for the version name string from AppModule. It keeps only the module and caches
 * nothing between calls.
 */
package com.dormeria.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAppVersionNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidesAppVersionNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesAppVersionName(module);
  }

  public static AppModule_ProvidesAppVersionNameFactory create(AppModule module) {
    return new AppModule_ProvidesAppVersionNameFactory(module);
  }

  /**
   * A null version name from the module ends in NullPointerException here rather than reaching
   * injected code.
   */
  public static String providesAppVersionName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppVersionName());
  }
}
