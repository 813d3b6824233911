/*
 * Produces DefaultDismissedNotificationsRepository instances for Dagger. get asks the stored
 * provider for a PersistedValue of string sets on each call and passes it to newInstance, which
 * calls the constructor. The factory keeps no instance of its own, so each get call returns a new
 * repository. create is a static shortcut that wraps a provider in a new factory.
 */
package com.dormeria.lib.notifications;

import com.dormeria.lib.local.storage.PersistedValue;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class DefaultDismissedNotificationsRepository_Factory implements Factory<DefaultDismissedNotificationsRepository> {
  /**
   * Not read at construction; the value is requested only when get runs.
   */
  private final Provider<PersistedValue<Set<String>>> persistedValueProvider;

  public DefaultDismissedNotificationsRepository_Factory(
      Provider<PersistedValue<Set<String>>> persistedValueProvider) {
    this.persistedValueProvider = persistedValueProvider;
  }

  @Override
  public DefaultDismissedNotificationsRepository get() {
    return newInstance(persistedValueProvider.get());
  }

  public static DefaultDismissedNotificationsRepository_Factory create(
      Provider<PersistedValue<Set<String>>> persistedValueProvider) {
    return new DefaultDismissedNotificationsRepository_Factory(persistedValueProvider);
  }

  public static DefaultDismissedNotificationsRepository newInstance(
      PersistedValue<Set<String>> persistedValue) {
    return new DefaultDismissedNotificationsRepository(persistedValue);
  }
}
