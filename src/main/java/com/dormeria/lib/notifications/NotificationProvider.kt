/*
 * Read side of notifications: a stream of Notification values to observe.
 */
package com.dormeria.lib.notifications

import io.reactivex.Observable

interface NotificationProvider {
    val notifications: Observable<Notification>
}
