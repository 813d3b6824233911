// Stand-in for the Airship SDK FCM integration (com.urbanairship.push.fcm): takes the app's FCM token and pushes.
package com.urbanairship.push.fcm

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.Message
import com.urbanairship.messagecenter.MessageCenter

object AirshipFirebaseIntegration {
    private const val EXTRA_MESSAGE_ID = "_uamid"
    private const val EXTRA_TITLE = "com.urbanairship.title"
    private const val EXTRA_ALERT = "com.urbanairship.push.ALERT"
    private const val EXTRA_EXPIRATION = "com.urbanairship.push.EXPIRATION"

    @JvmStatic
    fun processNewToken(context: Context, token: String) {
        if (UAirship.isFlying()) UAirship.shared().pushManager.pushToken = token
    }

    /**
     * A message-centre push puts its message (title, alert text as body, expiry in epoch seconds)
     * into the inbox; other pushes are not Airship's.
     */
    @JvmStatic
    fun processMessageSync(context: Context, message: RemoteMessage) {
        val data = message.data
        val messageId = data[EXTRA_MESSAGE_ID] ?: return
        MessageCenter.shared().inbox.add(
            Message(
                messageId = messageId,
                title = data[EXTRA_TITLE].orEmpty(),
                body = data[EXTRA_ALERT].orEmpty(),
                sentDateMS = message.sentTime,
                expirationDateMS = data[EXTRA_EXPIRATION]?.toLongOrNull()?.times(1000),
            )
        )
    }
}
