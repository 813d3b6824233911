/*
 * Dagger factory that exposes the LoginRequiringLogoutListener as a LoginScreenTrigger. get()
 * takes the listener from its provider, and the module returns that same object under the trigger
 * type.
 */
package com.dormeria.dagger.module;

import com.dormeria.ui.screens.main.LoginRequiringLogoutListener;
import com.dormeria.ui.screens.main.LoginScreenTrigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequireLoginModule_LoginScreenTriggerFactory implements Factory<LoginScreenTrigger> {
  private final RequireLoginModule module;

  /**
   * The trigger and the logout listener set share one object only if this provider returns the
   * same instance each time. RequireLoginModule_ProvideLogoutListenerImplementationFactory on its
   * own builds a new one per call.
   */
  private final Provider<LoginRequiringLogoutListener> listenerProvider;

  public RequireLoginModule_LoginScreenTriggerFactory(RequireLoginModule module, Provider<LoginRequiringLogoutListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public LoginScreenTrigger get() {
    return loginScreenTrigger(module, listenerProvider.get());
  }

  public static RequireLoginModule_LoginScreenTriggerFactory create(RequireLoginModule module, Provider<LoginRequiringLogoutListener> listenerProvider) {
    return new RequireLoginModule_LoginScreenTriggerFactory(module, listenerProvider);
  }

  public static LoginScreenTrigger loginScreenTrigger(RequireLoginModule instance, LoginRequiringLogoutListener listener) {
    return Preconditions.checkNotNullFromProvides(instance.loginScreenTrigger(listener));
  }
}
