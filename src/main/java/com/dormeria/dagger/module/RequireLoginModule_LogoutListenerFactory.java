/*
 * Dagger factory that adds the LoginRequiringLogoutListener to the LogoutListener set.
 * RequireLoginModule.logoutListener is marked @IntoSet, and get() passes on the listener from its
 * provider unchanged.
 */
package com.dormeria.dagger.module;

import com.dormeria.lifecycle.LogoutListener;
import com.dormeria.ui.screens.main.LoginRequiringLogoutListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequireLoginModule_LogoutListenerFactory implements Factory<LogoutListener> {
  private final RequireLoginModule module;

  private final Provider<LoginRequiringLogoutListener> listenerProvider;

  public RequireLoginModule_LogoutListenerFactory(RequireLoginModule module, Provider<LoginRequiringLogoutListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  /**
   * A logout reaches the same listener the main screen watches as its LoginScreenTrigger only if
   * both factories take their listener from one shared provider.
   */
  @Override
  public LogoutListener get() {
    return logoutListener(module, listenerProvider.get());
  }

  public static RequireLoginModule_LogoutListenerFactory create(RequireLoginModule module, Provider<LoginRequiringLogoutListener> listenerProvider) {
    return new RequireLoginModule_LogoutListenerFactory(module, listenerProvider);
  }

  public static LogoutListener logoutListener(RequireLoginModule instance, LoginRequiringLogoutListener listener) {
    return Preconditions.checkNotNullFromProvides(instance.logoutListener(listener));
  }
}
