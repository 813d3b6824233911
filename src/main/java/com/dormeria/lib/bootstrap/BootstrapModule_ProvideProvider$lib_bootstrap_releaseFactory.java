/*
 * Dagger factory for the ApiProvider binding. get() calls the static method, which reads the
 * module's provideProvider. Preconditions.checkNotNullFromProvides stops a null from being handed
 * out.
 */
package com.dormeria.lib.bootstrap;

import com.dormeria.api.models.ApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapModule_ProvideProvider$lib_bootstrap_releaseFactory implements Factory<ApiProvider> {
  private final BootstrapModule module;

  public BootstrapModule_ProvideProvider$lib_bootstrap_releaseFactory(BootstrapModule module) {
    this.module = module;
  }

  @Override
  public ApiProvider get() {
    // Nothing is stored here besides the module, so every get() delegates again.
    return provideProvider$lib_bootstrap_release(module);
  }

  /**
   * A plain wrapper around the constructor, returning a new factory.
   */
  public static BootstrapModule_ProvideProvider$lib_bootstrap_releaseFactory create(BootstrapModule module) {
    return new BootstrapModule_ProvideProvider$lib_bootstrap_releaseFactory(module);
  }

  public static ApiProvider provideProvider$lib_bootstrap_release(BootstrapModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProvider$lib_bootstrap_release());
  }
}
