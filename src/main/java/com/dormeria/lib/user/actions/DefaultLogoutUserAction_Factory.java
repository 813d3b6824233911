/*
 * Creates a new DefaultLogoutUserAction on each get() with the LogoutNotifier its provider returns
 * then. newInstance builds one from a notifier already at hand.
 */
package com.dormeria.lib.user.actions;

import com.dormeria.lifecycle.LogoutNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLogoutUserAction_Factory implements Factory<DefaultLogoutUserAction> {
  private final Provider<LogoutNotifier> logoutNotifierProvider;

  public DefaultLogoutUserAction_Factory(Provider<LogoutNotifier> logoutNotifierProvider) {
    this.logoutNotifierProvider = logoutNotifierProvider;
  }

  @Override
  public DefaultLogoutUserAction get() {
    // Nothing is cached, so two calls yield two actions, which share a notifier only if the
    // provider returns the same one.
    return newInstance(logoutNotifierProvider.get());
  }

  public static DefaultLogoutUserAction_Factory create(Provider<LogoutNotifier> logoutNotifierProvider) {
    return new DefaultLogoutUserAction_Factory(logoutNotifierProvider);
  }

  public static DefaultLogoutUserAction newInstance(LogoutNotifier logoutNotifier) {
    return new DefaultLogoutUserAction(logoutNotifier);
  }
}
