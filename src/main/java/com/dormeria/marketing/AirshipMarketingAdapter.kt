/*
 * Drives the Airship SDK for the marketing actions. initialize takes off on first use and
 * registers the message-center hook, then identifies the contact, enables user notifications and
 * starts an inbox fetch. deinitialize undoes the user-level part but leaves the SDK flying.
 * Airship state is process-wide, so every call here changes the one SDK instance. Opened message
 * ids are handed to the streamer this adapter was built with.
 */
package com.dormeria.marketing

import android.app.Application
import com.dormeria.lib.marketing.R
import com.dormeria.marketing.action.toMessages
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.InboxListener
import com.urbanairship.messagecenter.MessageCenter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The app's use of the Airship SDK: push, the named user and the message center inbox. */
class AirshipMarketingAdapter(
    private val application: Application,
    private val messageCenterStreamer: DefaultMessageCenterStreamer,
) {
    /** Takes off once, then enables the user's notifications; returns the inbox's messages. */
    fun initialize(configuration: MarketingConfiguration): Flow<Set<Message>> {
        // A second initialize, such as a login after an app-start refresh, skips takeOff and the
        // listener registration, but still identifies the contact and enables notifications below.
        if (!UAirship.isFlying()) {
            UAirship.takeOff(
                application,
                AirshipConfigOptions.newBuilder()
                    .setAppKey(configuration.appKey)
                    .setAppSecret(configuration.appSecret)
                    .setInProduction(configuration.inProduction)
                    .setDeviceUrl(application.getString(R.string.airship_device_url))
                    .build()
            )
            // A message opened from a push is shown by the app; the message list by Airship.
            MessageCenter.shared().setOnShowMessageCenterListener { messageId ->
                if (messageId != null) messageCenterStreamer.showMessage(messageId)
                messageId != null
            }
        }
        // Runs on every initialize, so a user who logs in after another logged out is identified
        // with their own namedUserId.
        UAirship.shared().contact.identify(configuration.namedUserId)
        UAirship.shared().pushManager.userNotificationsEnabled = true
        // fetchMessages only starts a refresh; the updated list reaches callers through the inbox
        // listener in inboxMessages.
        MessageCenter.shared().inbox.fetchMessages()
        return inboxMessages()
    }

    fun deinitialize() {
        // Returning early when Airship never took off lets logout or opt-out run when marketing
        // was never set up.
        if (!UAirship.isFlying()) return
        UAirship.shared().pushManager.userNotificationsEnabled = false
        UAirship.shared().contact.reset()
    }

    fun deleteMessages(messageIds: Set<String>) {
        MessageCenter.shared().inbox.deleteMessages(messageIds)
    }

    private fun inboxMessages(): Flow<Set<Message>> = callbackFlow {
        val inbox = MessageCenter.shared().inbox
        // trySend's result is ignored. Each emission is the whole current message set, so a
        // dropped one is superseded by the next.
        val listener = InboxListener { trySend(inbox.messages.toMessages()) }
        inbox.addListener(listener)
        // Sends the current messages at once, so a collector does not wait for the first inbox
        // change.
        trySend(inbox.messages.toMessages())
        // Keeps the flow open until the collector cancels, then removes the listener so the inbox
        // stops calling a closed channel.
        awaitClose { inbox.removeListener(listener) }
    }
}
