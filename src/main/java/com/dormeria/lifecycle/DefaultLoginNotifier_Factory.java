/*
 * get() asks the provider for the current LoginListener set and wraps it in a new
 * DefaultLoginNotifier. The static newInstance does the same for a set the caller already holds.
 * Scoping to one instance is left to LifecycleModule.
 */
package com.dormeria.lifecycle;

import java.util.Set;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoginNotifier_Factory implements Factory<DefaultLoginNotifier> {
  private final Provider<Set<LoginListener>> listenersProvider;

  public DefaultLoginNotifier_Factory(Provider<Set<LoginListener>> listenersProvider) {
    this.listenersProvider = listenersProvider;
  }

  @Override
  public DefaultLoginNotifier get() {
    return newInstance(listenersProvider.get());
  }

  public static DefaultLoginNotifier_Factory create(Provider<Set<LoginListener>> listenersProvider) {
    return new DefaultLoginNotifier_Factory(listenersProvider);
  }

  public static DefaultLoginNotifier newInstance(Set<LoginListener> listeners) {
    return new DefaultLoginNotifier(listeners);
  }
}
