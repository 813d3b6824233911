/*
 * Supplies a DismissedNotificationsRepository to Dagger. get pulls SharedPreferences from the
 * stored provider and passes them, along with the module, to the static helper. The helper calls
 * the module's provideDismissedNotificationsRepository method and rejects a null result through
 * Preconditions.checkNotNullFromProvides. No instance is held here, so reuse depends on the module
 * and on the provider it is given.
 */
package com.dormeria.lib.notifications;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideDismissedNotificationsRepository$lib_notifications_releaseFactory implements Factory<DismissedNotificationsRepository> {
  private final NotificationModule module;

  /**
   * Called once per get, so a new SharedPreferences lookup happens each time the repository is
   * requested.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NotificationModule_ProvideDismissedNotificationsRepository$lib_notifications_releaseFactory(
      NotificationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DismissedNotificationsRepository get() {
    // The preferences are fetched before the module method runs and are handed straight to it.
    return provideDismissedNotificationsRepository$lib_notifications_release(module, sharedPreferencesProvider.get());
  }

  public static NotificationModule_ProvideDismissedNotificationsRepository$lib_notifications_releaseFactory create(
      NotificationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationModule_ProvideDismissedNotificationsRepository$lib_notifications_releaseFactory(module, sharedPreferencesProvider);
  }

  public static DismissedNotificationsRepository provideDismissedNotificationsRepository$lib_notifications_release(
      NotificationModule instance, SharedPreferences sharedPreferences) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDismissedNotificationsRepository$lib_notifications_release(sharedPreferences));
  }
}
