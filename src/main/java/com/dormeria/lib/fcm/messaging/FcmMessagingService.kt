package com.dormeria.lib.fcm.messaging

import com.dormeria.BaseComponent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** The app's Firebase messaging service: hands tokens and messages to every receiver. */
class FcmMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        BaseComponent.instance.fcmMessagingReceivers().forEach { it.onNewToken(token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        BaseComponent.instance.fcmMessagingReceivers().forEach { it.onMessageReceived(message) }
    }
}
