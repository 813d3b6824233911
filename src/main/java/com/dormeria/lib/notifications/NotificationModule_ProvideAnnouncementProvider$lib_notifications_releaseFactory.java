/*
 * Supplies a NotificationProvider to Dagger by delegating to NotificationModule. Each get call
 * fetches a NotificationManager from the stored provider and passes it, together with the module,
 * to the static helper. That helper calls the module's provideAnnouncementProvider method and runs
 * the result through Preconditions.checkNotNullFromProvides. The module and the manager provider
 * are fixed at construction; create is the static way to build the factory.
 */
package com.dormeria.lib.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideAnnouncementProvider$lib_notifications_releaseFactory implements Factory<NotificationProvider> {
  private final NotificationModule module;

  private final Provider<NotificationManager> managerProvider;

  public NotificationModule_ProvideAnnouncementProvider$lib_notifications_releaseFactory(
      NotificationModule module, Provider<NotificationManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationProvider get() {
    // No caching here: every call asks managerProvider again and invokes the module again.
    return provideAnnouncementProvider$lib_notifications_release(module, managerProvider.get());
  }

  public static NotificationModule_ProvideAnnouncementProvider$lib_notifications_releaseFactory create(
      NotificationModule module, Provider<NotificationManager> managerProvider) {
    return new NotificationModule_ProvideAnnouncementProvider$lib_notifications_releaseFactory(module, managerProvider);
  }

  public static NotificationProvider provideAnnouncementProvider$lib_notifications_release(
      NotificationModule instance, NotificationManager manager) {
    // A null result from the module is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnouncementProvider$lib_notifications_release(manager));
  }
}
