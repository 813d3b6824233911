/*
 * Dagger factory for the ApiClientInfo binding. get() delegates to the static method, which calls
 * the module's provideClientInfo. Preconditions.checkNotNullFromProvides then rejects a null
 * result with an exception.
 */
package com.dormeria.lib.bootstrap;

import com.dormeria.api.models.ApiClientInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapModule_ProvideClientInfo$lib_bootstrap_releaseFactory implements Factory<ApiClientInfo> {
  private final BootstrapModule module;

  public BootstrapModule_ProvideClientInfo$lib_bootstrap_releaseFactory(BootstrapModule module) {
    this.module = module;
  }

  @Override
  public ApiClientInfo get() {
    // No caching: each call reads the module's client info again.
    return provideClientInfo$lib_bootstrap_release(module);
  }

  /**
   * Only wraps the constructor; each call returns a new factory.
   */
  public static BootstrapModule_ProvideClientInfo$lib_bootstrap_releaseFactory create(BootstrapModule module) {
    return new BootstrapModule_ProvideClientInfo$lib_bootstrap_releaseFactory(module);
  }

  public static ApiClientInfo provideClientInfo$lib_bootstrap_release(BootstrapModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientInfo$lib_bootstrap_release());
  }
}
