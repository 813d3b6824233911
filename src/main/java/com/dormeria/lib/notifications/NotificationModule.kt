/*
 * Dagger module that binds the singleton NotificationManager as both NotificationProvider and
 * NotificationSender, so sent notifications reach the same stream that observers read. It also
 * builds the dismissed-notifications repository on top of a SharedPreferences string set.
 */
package com.dormeria.lib.notifications

import android.content.SharedPreferences
import com.dormeria.lib.local.storage.persistedStringSet
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

private const val DISMISSED_NOTIFICATIONS_KEY = "dismissed_notifications"

@Module
internal class NotificationModule {

    @Singleton
    @Provides
    @JvmName("provideAnnouncementProvider\$lib_notifications_release")
    internal fun provideAnnouncementProvider(manager: NotificationManager): NotificationProvider = manager

    @Singleton
    @Provides
    @JvmName("provideAnnouncementSender\$lib_notifications_release")
    internal fun provideAnnouncementSender(manager: NotificationManager): NotificationSender = manager

    /**
     * This provider is unscoped, so each injection creates a new repository, but every instance
     * reads and writes the same preference key.
     */
    @Provides
    @JvmName("provideDismissedNotificationsRepository\$lib_notifications_release")
    internal fun provideDismissedNotificationsRepository(sharedPreferences: SharedPreferences): DismissedNotificationsRepository {
        val persistedValue = sharedPreferences.persistedStringSet(DISMISSED_NOTIFICATIONS_KEY)
        return DefaultDismissedNotificationsRepository(persistedValue)
    }
}
