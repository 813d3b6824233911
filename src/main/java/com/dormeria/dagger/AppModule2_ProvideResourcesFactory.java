/*
 * Dagger factory for the Resources from AppModule2. Each get() calls the module again and caches
 * nothing.
 */
package com.dormeria.dagger;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule2 module;

  public AppModule2_ProvideResourcesFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static AppModule2_ProvideResourcesFactory create(AppModule2 module) {
    return new AppModule2_ProvideResourcesFactory(module);
  }

  /**
   * A null Resources from the module throws NullPointerException here, so injected code does not
   * receive null.
   */
  public static Resources provideResources(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
