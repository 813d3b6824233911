/*
 * One singleton acts as both sender and provider. Each send goes to a PublishSubject, which
 * delivers only to observers that are already subscribed, so earlier notifications are not
 * replayed.
 */
package com.dormeria.lib.notifications

import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationManager @Inject constructor() : NotificationProvider, NotificationSender {

    override val notifications: PublishSubject<Notification> = PublishSubject.create()

    override fun send(notification: Notification) {
        notifications.onNext(notification)
    }
}
