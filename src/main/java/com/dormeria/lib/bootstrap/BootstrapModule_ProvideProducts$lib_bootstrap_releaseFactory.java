/*
 * Dagger factory for the List<ApiProduct> binding. get() goes through the static provide method to
 * the module's provideProducts. Preconditions.checkNotNullFromProvides throws if the module
 * returns null; an empty list passes.
 */
package com.dormeria.lib.bootstrap;

import com.dormeria.api.models.ApiProduct;
import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapModule_ProvideProducts$lib_bootstrap_releaseFactory implements Factory<List<ApiProduct>> {
  private final BootstrapModule module;

  public BootstrapModule_ProvideProducts$lib_bootstrap_releaseFactory(BootstrapModule module) {
    this.module = module;
  }

  @Override
  public List<ApiProduct> get() {
    // Each get() asks the module again; this factory keeps no copy.
    return provideProducts$lib_bootstrap_release(module);
  }

  /**
   * Returns a new factory per call, equal to using the constructor.
   */
  public static BootstrapModule_ProvideProducts$lib_bootstrap_releaseFactory create(BootstrapModule module) {
    return new BootstrapModule_ProvideProducts$lib_bootstrap_releaseFactory(module);
  }

  public static List<ApiProduct> provideProducts$lib_bootstrap_release(BootstrapModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProducts$lib_bootstrap_release());
  }
}
