/*
 * Supplies the BootstrapRepositoryLogoutListener from BootstrapModule. Because the listener needs
 * no dependencies, the factory keeps only the module. get() delegates to the static method, which
 * calls the module and rejects a null result with a NullPointerException.
 */
package com.dormeria.plugins.bootstrap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BootstrapModule_ProvideBootstrapRepositoryLogoutListener$libraries_releaseFactory implements Factory<BootstrapRepositoryLogoutListener> {
  private final BootstrapModule module;

  public BootstrapModule_ProvideBootstrapRepositoryLogoutListener$libraries_releaseFactory(BootstrapModule module) {
    this.module = module;
  }

  @Override
  public BootstrapRepositoryLogoutListener get() {
    // Each get() calls the module again. Sharing one instance depends on the @Singleton scope
    // declared on the module method, not on this class.
    return provideBootstrapRepositoryLogoutListener$libraries_release(module);
  }

  public static BootstrapModule_ProvideBootstrapRepositoryLogoutListener$libraries_releaseFactory create(BootstrapModule module) {
    return new BootstrapModule_ProvideBootstrapRepositoryLogoutListener$libraries_releaseFactory(module);
  }

  public static BootstrapRepositoryLogoutListener provideBootstrapRepositoryLogoutListener$libraries_release(BootstrapModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapRepositoryLogoutListener$libraries_release());
  }
}
