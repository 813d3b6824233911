/*
 * Answers whether the system lets the app show notifications. The action only delegates to
 * IokiNotificationManager, and the Android implementation asks NotificationManagerCompat about the
 * injected context.
 */
package com.dormeria.feature.user.privacy.actions

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

/**
 * Whether the system lets the app show notifications, read anew on every call.
 */
interface NotificationEnabledAction {
    operator fun invoke(): Boolean
}

interface IokiNotificationManager {
    fun areNotificationsEnabled(): Boolean
}

class AndroidIokiNotificationManager @Inject constructor(private val context: Context) : IokiNotificationManager {
    override fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

class AndroidNotificationEnabledAction @Inject constructor(
    private val notificationManager: IokiNotificationManager,
) : NotificationEnabledAction {
    override fun invoke(): Boolean = notificationManager.areNotificationsEnabled()
}
