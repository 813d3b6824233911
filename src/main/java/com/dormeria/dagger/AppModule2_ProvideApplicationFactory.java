/*
 * Dagger factory that supplies the Application from an AppModule2 instance. Each get() calls the
 * module method again and rejects a null result.
 */
package com.dormeria.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule2_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule2 module;

  public AppModule2_ProvideApplicationFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AppModule2_ProvideApplicationFactory create(AppModule2 module) {
    return new AppModule2_ProvideApplicationFactory(module);
  }

  /**
   * Throws NullPointerException if provideApplication() returns null, so dependents never receive
   * a null Application.
   */
  public static Application provideApplication(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
