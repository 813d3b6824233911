/*
 * Dagger factory for the Environment binding. get() calls the static method, which reads the
 * module's provideEnvironment and passes it through Preconditions.checkNotNullFromProvides. That
 * check throws instead of handing out null.
 */
package com.dormeria.lib.environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentModule_ProvideEnvironment$lib_environment_releaseFactory implements Factory<Environment> {
  private final EnvironmentModule module;

  public EnvironmentModule_ProvideEnvironment$lib_environment_releaseFactory(EnvironmentModule module) {
    this.module = module;
  }

  @Override
  public Environment get() {
    // The factory itself caches nothing, so each get() reads the module again.
    return provideEnvironment$lib_environment_release(module);
  }

  /**
   * Only wraps the constructor; every call yields a new factory.
   */
  public static EnvironmentModule_ProvideEnvironment$lib_environment_releaseFactory create(EnvironmentModule module) {
    return new EnvironmentModule_ProvideEnvironment$lib_environment_releaseFactory(module);
  }

  public static Environment provideEnvironment$lib_environment_release(EnvironmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironment$lib_environment_release());
  }
}
