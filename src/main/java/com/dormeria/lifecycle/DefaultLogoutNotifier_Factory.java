/*
 * Same shape as the other notifier factories: get() builds a new DefaultLogoutNotifier over the
 * provider's LogoutListener set, and create only stores the provider. The single instance seen by
 * callers comes from the @Singleton binding in LifecycleModule.
 */
package com.dormeria.lifecycle;

import java.util.Set;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLogoutNotifier_Factory implements Factory<DefaultLogoutNotifier> {
  private final Provider<Set<LogoutListener>> listenersProvider;

  public DefaultLogoutNotifier_Factory(Provider<Set<LogoutListener>> listenersProvider) {
    this.listenersProvider = listenersProvider;
  }

  @Override
  public DefaultLogoutNotifier get() {
    return newInstance(listenersProvider.get());
  }

  public static DefaultLogoutNotifier_Factory create(Provider<Set<LogoutListener>> listenersProvider) {
    return new DefaultLogoutNotifier_Factory(listenersProvider);
  }

  public static DefaultLogoutNotifier newInstance(Set<LogoutListener> listeners) {
    return new DefaultLogoutNotifier(listeners);
  }
}
