/*
 * Creates a DefaultAppStartNotifier from whatever listener set its provider yields at each get().
 * This factory is not scoped itself, so a single notifier per graph comes only from the @Singleton
 * binding in LifecycleModule.
 */
package com.dormeria.lifecycle;

import java.util.Set;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppStartNotifier_Factory implements Factory<DefaultAppStartNotifier> {
  private final Provider<Set<AppStartListener>> listenersProvider;

  public DefaultAppStartNotifier_Factory(Provider<Set<AppStartListener>> listenersProvider) {
    this.listenersProvider = listenersProvider;
  }

  @Override
  public DefaultAppStartNotifier get() {
    return newInstance(listenersProvider.get());
  }

  public static DefaultAppStartNotifier_Factory create(Provider<Set<AppStartListener>> listenersProvider) {
    return new DefaultAppStartNotifier_Factory(listenersProvider);
  }

  public static DefaultAppStartNotifier newInstance(Set<AppStartListener> listeners) {
    return new DefaultAppStartNotifier(listeners);
  }
}
