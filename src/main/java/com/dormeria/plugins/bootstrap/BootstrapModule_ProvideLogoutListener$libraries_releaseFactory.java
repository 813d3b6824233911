/*
 * Supplies the LogoutListener set entry from BootstrapModule by passing it the
 * BootstrapRepositoryLogoutListener taken from listenerProvider. The module returns that listener
 * unchanged, typed as LogoutListener. The set entry is therefore the same object that
 * DefaultBootstrapRepository configures.
 */
package com.dormeria.plugins.bootstrap;

import com.dormeria.lifecycle.LogoutListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BootstrapModule_ProvideLogoutListener$libraries_releaseFactory implements Factory<LogoutListener> {
  private final BootstrapModule module;

  private final Provider<BootstrapRepositoryLogoutListener> listenerProvider;

  public BootstrapModule_ProvideLogoutListener$libraries_releaseFactory(BootstrapModule module, Provider<BootstrapRepositoryLogoutListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LogoutListener get() {
    // The listener is resolved when get() runs. The static method throws a NullPointerException if
    // the module returns null.
    return provideLogoutListener$libraries_release(module, listenerProvider.get());
  }

  public static BootstrapModule_ProvideLogoutListener$libraries_releaseFactory create(BootstrapModule module, Provider<BootstrapRepositoryLogoutListener> listenerProvider) {
    return new BootstrapModule_ProvideLogoutListener$libraries_releaseFactory(module, listenerProvider);
  }

  public static LogoutListener provideLogoutListener$libraries_release(BootstrapModule instance, BootstrapRepositoryLogoutListener listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutListener$libraries_release(listener));
  }
}
