// Stand-in for the Airship message centre (com.urbanairship.messagecenter): an inbox kept in memory and on the stub server.
package com.urbanairship.messagecenter

import com.urbanairship.UAirship
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.json.JSONArray
import org.json.JSONObject

class MessageCenter private constructor() {
    val inbox = Inbox()

    /** Asked first when a message is to be shown; true means the app shows it. */
    @Volatile
    private var onShowMessageCenterListener: OnShowMessageCenterListener? = null

    fun setOnShowMessageCenterListener(listener: OnShowMessageCenterListener?) {
        onShowMessageCenterListener = listener
    }

    /** What Airship does when the user opens a message-centre push: the app is asked to show the message. */
    fun showMessageCenter(messageId: String?) {
        onShowMessageCenterListener?.onShowMessageCenter(messageId)
    }

    fun interface OnShowMessageCenterListener {
        fun onShowMessageCenter(messageId: String?): Boolean
    }

    companion object {
        private val instance = MessageCenter()

        @JvmStatic
        fun shared(): MessageCenter = instance
    }
}

/**
 * The messages of this device's named user; listeners hear of every change. The stub server keeps
 * the user's inbox (UAirship's device URL): fetching reads it, reading and deleting are sent to it.
 */
class Inbox internal constructor() {
    private val all = linkedMapOf<String, Message>()
    private val listeners = CopyOnWriteArrayList<InboxListener>()
    private val server = Executors.newSingleThreadExecutor { Thread(it, "airship-inbox").apply { isDaemon = true } }

    /** The messages not deleted, newest first. */
    val messages: List<Message>
        @Synchronized get() = all.values.filterNot { it.isDeleted }.sortedByDescending { it.sentDateMS }

    @Synchronized
    fun getMessage(messageId: String?): Message? = all[messageId]?.takeUnless { it.isDeleted }

    /** Adds the user's messages the device does not know yet, in the background. */
    fun fetchMessages(): Future<*> = server.submit {
        val json = userRequest("GET", "messages/", null)?.let { JSONObject(it).getJSONArray("messages") }
        if (json != null) {
            synchronized(this) {
                for (i in 0 until json.length()) {
                    val item = json.getJSONObject(i)
                    val message = all.getOrPut(item.getString("message_id")) {
                        Message(
                            messageId = item.getString("message_id"),
                            title = item.getString("title"),
                            body = item.getString("message_body"),
                            sentDateMS = Instant.parse(item.getString("message_sent")).toEpochMilli(),
                        )
                    }
                    if (!item.getBoolean("unread")) message.isRead = true
                }
            }
        }
        notifyListeners()
    }

    fun markMessagesRead(messageIds: Set<String>) = update(messageIds, "unread/") { it.isRead = true }

    fun deleteMessages(messageIds: Set<String>) = update(messageIds, "delete/") { it.isDeleted = true }

    fun addListener(listener: InboxListener) {
        listeners += listener
    }

    fun removeListener(listener: InboxListener) {
        listeners -= listener
    }

    internal fun add(message: Message) {
        synchronized(this) { all[message.messageId] = message }
        notifyListeners()
    }

    internal fun clear() {
        synchronized(this) { all.clear() }
        notifyListeners()
    }

    private fun update(messageIds: Set<String>, path: String, change: (Message) -> Unit) {
        synchronized(this) { messageIds.mapNotNull { all[it] }.forEach(change) }
        notifyListeners()
        val body = JSONObject().put("data", JSONObject().put("message_ids", JSONArray(messageIds)))
        server.submit { userRequest("POST", "messages/$path", body.toString()) }
    }

    /** A call to the named user's inbox on the server; null without a server or user. */
    private fun userRequest(method: String, path: String, body: String?): String? {
        if (!UAirship.isFlying()) return null
        val deviceUrl = UAirship.shared().deviceUrl ?: return null
        val user = UAirship.shared().contact.namedUserId ?: return null
        val connection = URL("${deviceUrl}api/user/$user/$path").openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().readText() else null
        } finally {
            connection.disconnect()
        }
    }

    private fun notifyListeners() = listeners.forEach { it.onInboxUpdated() }
}

fun interface InboxListener {
    fun onInboxUpdated()
}
