/*
 * Supplies BootstrapRepository to Dagger by calling BootstrapModule with an IokiService, the
 * BootstrapRepositoryLogoutListener and the UserAuthRepository. get() reads all three providers
 * when it runs and passes them to the static provide method. That method calls the module and
 * throws a NullPointerException if the module returns null.
 */
package com.dormeria.plugins.bootstrap;

import com.dormeria.api.service.IokiService;
import com.dormeria.plugins.authorization.UserAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BootstrapModule_ProvideBootstrapRepository$libraries_releaseFactory implements Factory<BootstrapRepository> {
  private final BootstrapModule module;

  private final Provider<IokiService> iokiServiceProvider;

  // The module marks the listener @Singleton, so within one component this provider and the
  // LogoutListener set yield the same instance. That sharing is how a logout clears the bootstrap
  // cache.
  private final Provider<BootstrapRepositoryLogoutListener> logoutListenerProvider;

  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  public BootstrapModule_ProvideBootstrapRepository$libraries_releaseFactory(BootstrapModule module, Provider<IokiService> iokiServiceProvider, Provider<BootstrapRepositoryLogoutListener> logoutListenerProvider, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    this.module = module;
    this.iokiServiceProvider = iokiServiceProvider;
    this.logoutListenerProvider = logoutListenerProvider;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
  }

  @Override
  public BootstrapRepository get() {
    return provideBootstrapRepository$libraries_release(module, iokiServiceProvider.get(), logoutListenerProvider.get(), userAuthRepositoryProvider.get());
  }

  // create() builds the factory without resolving any dependency; nothing is fetched until get()
  // is called.
  public static BootstrapModule_ProvideBootstrapRepository$libraries_releaseFactory create(BootstrapModule module, Provider<IokiService> iokiServiceProvider, Provider<BootstrapRepositoryLogoutListener> logoutListenerProvider, Provider<UserAuthRepository> userAuthRepositoryProvider) {
    return new BootstrapModule_ProvideBootstrapRepository$libraries_releaseFactory(module, iokiServiceProvider, logoutListenerProvider, userAuthRepositoryProvider);
  }

  // Can be called directly with ready values, bypassing the providers. The arguments reach the
  // module in the same order: service, listener, then login repository.
  public static BootstrapRepository provideBootstrapRepository$libraries_release(BootstrapModule instance, IokiService iokiService, BootstrapRepositoryLogoutListener logoutListener, UserAuthRepository userAuthRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapRepository$libraries_release(iokiService, logoutListener, userAuthRepository));
  }
}
