/*
 * Supplies a StartSessionAction by taking a BootstrapRepository from its Provider and handing it
 * to SessionActionsModule. The factory holds both the module and the Provider. get() resolves the
 * repository first, and then the static method builds the action through the module.
 */
package com.dormeria.dagger.module;

import com.dormeria.lib.session.StartSessionAction;
import com.dormeria.plugins.bootstrap.BootstrapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionActionsModule_ProvideStartSessionAction$lib_core_releaseFactory implements Factory<StartSessionAction> {
  private final SessionActionsModule module;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  public SessionActionsModule_ProvideStartSessionAction$lib_core_releaseFactory(
      SessionActionsModule module,
      Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    this.module = module;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
  }

  @Override
  public StartSessionAction get() {
    // The repository is fetched from the Provider on every get(), so each call gets whatever
    // instance that Provider's scope yields.
    return provideStartSessionAction$lib_core_release(module, bootstrapRepositoryProvider.get());
  }

  public static SessionActionsModule_ProvideStartSessionAction$lib_core_releaseFactory create(
      SessionActionsModule module,
      Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    return new SessionActionsModule_ProvideStartSessionAction$lib_core_releaseFactory(module, bootstrapRepositoryProvider);
  }

  public static StartSessionAction provideStartSessionAction$lib_core_release(
      SessionActionsModule instance, BootstrapRepository bootstrapRepository) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStartSessionAction$lib_core_release(bootstrapRepository));
  }
}
