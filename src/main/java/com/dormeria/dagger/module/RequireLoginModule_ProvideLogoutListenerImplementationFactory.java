/*
 * Dagger factory that creates the LoginRequiringLogoutListener from which both the trigger and the
 * logout set entry are built.
 */
package com.dormeria.dagger.module;

import com.dormeria.ui.screens.main.LoginRequiringLogoutListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequireLoginModule_ProvideLogoutListenerImplementationFactory implements Factory<LoginRequiringLogoutListener> {
  private final RequireLoginModule module;

  public RequireLoginModule_ProvideLogoutListenerImplementationFactory(RequireLoginModule module) {
    this.module = module;
  }

  @Override
  public LoginRequiringLogoutListener get() {
    return provideLogoutListenerImplementation(module);
  }

  public static RequireLoginModule_ProvideLogoutListenerImplementationFactory create(RequireLoginModule module) {
    return new RequireLoginModule_ProvideLogoutListenerImplementationFactory(module);
  }

  public static LoginRequiringLogoutListener provideLogoutListenerImplementation(RequireLoginModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutListenerImplementation());
  }
}
