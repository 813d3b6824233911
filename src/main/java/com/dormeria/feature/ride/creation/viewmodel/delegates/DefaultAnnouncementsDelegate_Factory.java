/*
 * Builds DefaultAnnouncementsDelegate instances for Dagger from a provider of NotificationSender.
 * get() looks up the sender only when it is called and hands it to newInstance, so creating the
 * factory looks up nothing.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates;

import com.dormeria.lib.notifications.NotificationSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAnnouncementsDelegate_Factory implements Factory<DefaultAnnouncementsDelegate> {
  private final Provider<NotificationSender> notificationSenderProvider;

  public DefaultAnnouncementsDelegate_Factory(
      Provider<NotificationSender> notificationSenderProvider) {
    this.notificationSenderProvider = notificationSenderProvider;
  }

  @Override
  public DefaultAnnouncementsDelegate get() {
    // Each call asks the provider again, so every delegate gets whatever NotificationSender the
    // provider returns at that moment.
    return newInstance(notificationSenderProvider.get());
  }

  public static DefaultAnnouncementsDelegate_Factory create(
      Provider<NotificationSender> notificationSenderProvider) {
    return new DefaultAnnouncementsDelegate_Factory(notificationSenderProvider);
  }

  public static DefaultAnnouncementsDelegate newInstance(NotificationSender notificationSender) {
    return new DefaultAnnouncementsDelegate(notificationSender);
  }
}
