/*
 * Dagger bindings for the messaging token. One FcmTokenStateRepository, built from
 * SharedPreferences and IokiService, is shared by a receiver that stores new tokens and by
 * FcmTokenUpdater, which sends them. The @Singleton on the repository is what lets tokens stored
 * by the receiver reach the updater.
 */
package com.dormeria.plugins.fcm

import android.content.SharedPreferences
import com.dormeria.api.service.IokiService
import com.dormeria.lib.fcm.messaging.receiver.FcmMessagingReceiver
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.google.firebase.messaging.RemoteMessage
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class FcmTokenModule {

    @Provides
    @Singleton
    fun provideFcmTokenRepository(sharedPreferences: SharedPreferences, iokiService: IokiService): FcmTokenStateRepository =
        FcmTokenStateRepository(sharedPreferences, iokiService)

    /** Keeps each new token; messages are for the other receivers. */
    @Provides
    @Singleton
    @IntoSet
    fun provideFcmTokenReceiver(repository: FcmTokenStateRepository): FcmMessagingReceiver = object : FcmMessagingReceiver {
        // setToken persists the token and clears any earlier send error, so a new token becomes
        // sendable even after a failure.
        override fun onNewToken(token: String) = repository.setToken(token)

        override fun onMessageReceived(message: RemoteMessage) = Unit
    }

    @Provides
    @Singleton
    fun provideFcmTokenUpdater(
        userProfileRepository: UserProfileRepository,
        repository: FcmTokenStateRepository,
    ): FcmTokenUpdater = FcmTokenUpdater(userProfileRepository, repository)
}
