/*
 * Supplies the LogoutListener that SessionActionsModule builds for ending a session. get() and the
 * static provider method follow the same path into the module, asking it again on each call.
 */
package com.dormeria.dagger.module;

import com.dormeria.lifecycle.LogoutListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionActionsModule_ProvideEndSessionLogoutListener$lib_core_releaseFactory implements Factory<LogoutListener> {
  private final SessionActionsModule module;

  public SessionActionsModule_ProvideEndSessionLogoutListener$lib_core_releaseFactory(
      SessionActionsModule module) {
    this.module = module;
  }

  @Override
  public LogoutListener get() {
    return provideEndSessionLogoutListener$lib_core_release(module);
  }

  public static SessionActionsModule_ProvideEndSessionLogoutListener$lib_core_releaseFactory create(
      SessionActionsModule module) {
    return new SessionActionsModule_ProvideEndSessionLogoutListener$lib_core_releaseFactory(module);
  }

  public static LogoutListener provideEndSessionLogoutListener$lib_core_release(
      SessionActionsModule instance) {
    // The module's result is checked for null, and a null throws a NullPointerException, so
    // injection never hands out a missing listener.
    return Preconditions.checkNotNullFromProvides(instance.provideEndSessionLogoutListener$lib_core_release());
  }
}
