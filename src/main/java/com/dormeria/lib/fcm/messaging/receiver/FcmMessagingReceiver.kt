package com.dormeria.lib.fcm.messaging.receiver

import com.google.firebase.messaging.RemoteMessage

/** Gets what Firebase Cloud Messaging delivers to the app. */
interface FcmMessagingReceiver {
    fun onNewToken(token: String)

    fun onMessageReceived(message: RemoteMessage)
}
