/*
 * Supplies a NotificationSender to Dagger using NotificationModule. get obtains a
 * NotificationManager from the provider on each call and passes it, with the module, to the static
 * helper. The helper calls the module's provideAnnouncementSender method and checks the result
 * with Preconditions.checkNotNullFromProvides. The module and the provider are set once, either in
 * the constructor or through create.
 */
package com.dormeria.lib.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideAnnouncementSender$lib_notifications_releaseFactory implements Factory<NotificationSender> {
  private final NotificationModule module;

  private final Provider<NotificationManager> managerProvider;

  public NotificationModule_ProvideAnnouncementSender$lib_notifications_releaseFactory(
      NotificationModule module, Provider<NotificationManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationSender get() {
    // Nothing is stored between calls, so each get runs the module method again with a freshly
    // provided manager.
    return provideAnnouncementSender$lib_notifications_release(module, managerProvider.get());
  }

  public static NotificationModule_ProvideAnnouncementSender$lib_notifications_releaseFactory create(
      NotificationModule module, Provider<NotificationManager> managerProvider) {
    return new NotificationModule_ProvideAnnouncementSender$lib_notifications_releaseFactory(module, managerProvider);
  }

  public static NotificationSender provideAnnouncementSender$lib_notifications_release(
      NotificationModule instance, NotificationManager manager) {
    // If the module returns null, this throws a NullPointerException rather than passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnouncementSender$lib_notifications_release(manager));
  }
}
