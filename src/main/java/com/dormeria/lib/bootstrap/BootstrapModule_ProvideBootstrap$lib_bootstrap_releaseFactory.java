/*
 * Dagger factory for the ApiBootstrap binding of BootstrapModule. Both get() and the static
 * provide method call the module's provideBootstrap method. The result passes through
 * Preconditions.checkNotNullFromProvides, which throws if null comes back.
 */
package com.dormeria.lib.bootstrap;

import com.dormeria.api.models.ApiBootstrap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapModule_ProvideBootstrap$lib_bootstrap_releaseFactory implements Factory<ApiBootstrap> {
  private final BootstrapModule module;

  public BootstrapModule_ProvideBootstrap$lib_bootstrap_releaseFactory(BootstrapModule module) {
    this.module = module;
  }

  @Override
  public ApiBootstrap get() {
    // Nothing is cached here, so each get() asks the module again.
    return provideBootstrap$lib_bootstrap_release(module);
  }

  /**
   * Builds a new factory on every call, with the same argument as the constructor.
   */
  public static BootstrapModule_ProvideBootstrap$lib_bootstrap_releaseFactory create(BootstrapModule module) {
    return new BootstrapModule_ProvideBootstrap$lib_bootstrap_releaseFactory(module);
  }

  public static ApiBootstrap provideBootstrap$lib_bootstrap_release(BootstrapModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrap$lib_bootstrap_release());
  }
}
