/*
 * Merges pushed notifications with incidents fetched on refresh into one stream and drops any
 * whose id was saved as dismissed. The dismissed ids are read again for each notification, so a
 * dismissal affects every later emission.
 */
package com.dormeria.ui.screens.main

import com.dormeria.lib.incidents.IncidentProvider
import com.dormeria.lib.notifications.DismissedNotificationsRepository
import com.dormeria.lib.notifications.Notification
import com.dormeria.lib.notifications.NotificationProvider
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

/**
 * Shows announcements and service incidents app-wide, except those the user dismissed for good.
 */
class GlobalNotificationsViewModel(
    private val incidentProvider: IncidentProvider,
    notificationProvider: NotificationProvider,
    private val dismissedNotificationsRepository: DismissedNotificationsRepository,
) : AutoDisposingViewModel() {

    /**
     * Incidents fetched by onRefresh are emitted here one by one, and only to subscribers present
     * at that moment.
     */
    private val incidents = PublishSubject.create<Notification>()

    val actionNotify: Observable<Notification> = Observable.merge(notificationProvider.notifications, incidents)
        .filter { it.id !in dismissedNotificationsRepository.getAllDismissedNotifications() }

    fun onRefresh() {
        // Each refresh fetches again, so an incident already shown is emitted again unless it was
        // dismissed.
        disposables += incidentProvider.getIncidents()
            .subscribe { notifications -> notifications.forEach(incidents::onNext) }
    }

    /**
     * A recurring notification may come back; any other one stays dismissed.
     */
    fun onNotificationDismissed(notification: Notification) {
        if (!notification.isRecurring) {
            dismissedNotificationsRepository.saveDismissedNotification(notification.id)
        }
    }
}
