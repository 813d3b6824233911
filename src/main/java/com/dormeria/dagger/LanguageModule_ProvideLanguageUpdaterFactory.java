/*
 * Dagger factory that builds a LanguageUpdater from the user auth repository and the IokiService.
 * get() resolves both providers and passes their results to LanguageModule.provideLanguageUpdater.
 */
package com.dormeria.dagger;

import com.dormeria.api.service.IokiService;
import com.dormeria.plugins.authorization.UserAuthRepository;
import com.dormeria.plugins.userlanguage.LanguageUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageModule_ProvideLanguageUpdaterFactory implements Factory<LanguageUpdater> {
  private final LanguageModule module;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<IokiService> iokiServiceProvider;

  public LanguageModule_ProvideLanguageUpdaterFactory(LanguageModule module, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<IokiService> iokiServiceProvider) {
    this.module = module;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    this.iokiServiceProvider = iokiServiceProvider;
  }

  /**
   * Each call creates a new LanguageUpdater from whatever the two providers return at that moment;
   * this factory keeps no instance.
   */
  @Override
  public LanguageUpdater get() {
    return provideLanguageUpdater(module, userAuthRepositoryProvider.get(), iokiServiceProvider.get());
  }

  public static LanguageModule_ProvideLanguageUpdaterFactory create(LanguageModule module, Provider<UserAuthRepository> userAuthRepositoryProvider, Provider<IokiService> iokiServiceProvider) {
    return new LanguageModule_ProvideLanguageUpdaterFactory(module, userAuthRepositoryProvider, iokiServiceProvider);
  }

  /**
   * The not-null check throws NullPointerException on a null updater, although the Kotlin module
   * declares a non-null return.
   */
  public static LanguageUpdater provideLanguageUpdater(LanguageModule instance, UserAuthRepository userAuthRepository, IokiService iokiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageUpdater(userAuthRepository, iokiService));
  }
}
