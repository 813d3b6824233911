/*
 * Builds a GlobalNotificationsViewModel from three dependencies: an incident source, a
 * notification source and the repository of dismissed notifications. The constructor or create()
 * stores three Providers. get() resolves each Provider and hands the results to newInstance(), the
 * only place that calls the view model's constructor. Nothing is cached, so every get() yields a
 * new view model.
 */
package com.dormeria.ui.screens.main;

import com.dormeria.lib.incidents.IncidentProvider;
import com.dormeria.lib.notifications.DismissedNotificationsRepository;
import com.dormeria.lib.notifications.NotificationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalNotificationsViewModel_Factory implements Factory<GlobalNotificationsViewModel> {
  private final Provider<IncidentProvider> incidentProvider;

  private final Provider<NotificationProvider> notificationProvider;

  private final Provider<DismissedNotificationsRepository> dismissedNotificationsRepositoryProvider;

  public GlobalNotificationsViewModel_Factory(
      Provider<IncidentProvider> incidentProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<DismissedNotificationsRepository> dismissedNotificationsRepositoryProvider) {
    this.incidentProvider = incidentProvider;
    this.notificationProvider = notificationProvider;
    this.dismissedNotificationsRepositoryProvider = dismissedNotificationsRepositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the Providers are queried in field order on
   * each call, and any cost or side effect of a Provider is paid again per call.
   */
  @Override
  public GlobalNotificationsViewModel get() {
    return newInstance(incidentProvider.get(), notificationProvider.get(), dismissedNotificationsRepositoryProvider.get());
  }

  public static GlobalNotificationsViewModel_Factory create(
      Provider<IncidentProvider> incidentProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<DismissedNotificationsRepository> dismissedNotificationsRepositoryProvider) {
    return new GlobalNotificationsViewModel_Factory(incidentProvider, notificationProvider, dismissedNotificationsRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code holding its own instances can build the
   * view model without wrapping them in Providers.
   */
  public static GlobalNotificationsViewModel newInstance(IncidentProvider incidentProvider,
      NotificationProvider notificationProvider,
      DismissedNotificationsRepository dismissedNotificationsRepository) {
    return new GlobalNotificationsViewModel(incidentProvider, notificationProvider, dismissedNotificationsRepository);
  }
}
