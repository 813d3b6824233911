/*
 * Builds a UserUpdater for each get. It reads the IokiService from its provider at that moment and
 * asks the module to wrap it, rejecting a null result with checkNotNullFromProvides. The module's
 * lambda captures the service, so two gets yield two distinct updater objects.
 */
package com.dormeria.feature.user.privacy.dagger;

import com.dormeria.api.service.IokiService;
import com.dormeria.feature.user.privacy.actions.common.UserUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonsModule_UserUpdaterFactory implements Factory<UserUpdater> {
  private final CommonsModule module;

  private final Provider<IokiService> iokiServiceProvider;

  public CommonsModule_UserUpdaterFactory(CommonsModule module, Provider<IokiService> iokiServiceProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
  }

  @Override
  public UserUpdater get() {
    // The service comes from the Provider when get runs, not when the factory is constructed.
    return userUpdater(module, iokiServiceProvider.get());
  }

  public static CommonsModule_UserUpdaterFactory create(CommonsModule module, Provider<IokiService> iokiServiceProvider) {
    return new CommonsModule_UserUpdaterFactory(module, iokiServiceProvider);
  }

  /**
   * Static form for a caller that already holds the module and the service.
   */
  public static UserUpdater userUpdater(CommonsModule instance, IokiService iokiService) {
    return Preconditions.checkNotNullFromProvides(instance.userUpdater(iokiService));
  }
}
